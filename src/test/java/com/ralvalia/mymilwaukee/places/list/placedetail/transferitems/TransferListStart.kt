package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching.TransferCoachingDialogFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListFragment
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import onekey.data.permission.PermissionType
import onekey.main.legacy.MainActivity
import onekey.places.activity.PlaceActivity
import onekey.unauthenticated.router.RouterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import places.list.PlaceListFragment

/** Signed in with the transfers permission: main screen, Places, the named place, Transfer, the coaching's Start Transfer. */
fun AppComponent.openTransferList(placeName: String): Pair<PlaceActivity, TransferInventoryItemsListFragment> {
    runBlocking {
        accountService.register("ann@example.com", "Secret-1", null)
        signInUseCase.execute("ann@example.com", "Secret-1")
    }
    rolePermissions.updatePermissionTypes(listOf(PermissionType.TRANSFERS_ASSIGNMENTS))
    val router = Robolectric.buildActivity(RouterActivity::class.java).setup().get()
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    main.findViewById<Button>(R.id.main_places)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val list = main.supportFragmentManager.fragments.filterIsInstance<PlaceListFragment>().single().requireView()
        .findViewById<LinearLayout>(R.id.placeList)!!
    idleUntil { list.childCount == 2 }
    (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == placeName }.performClick()
    var intent: Intent? = null
    idleUntil { shadowOf(main).nextStartedActivity?.also { intent = it } != null }
    val activity = Robolectric.buildActivity(PlaceActivity::class.java, intent).setup().get()
    idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceDetailFragment && it.view != null } }
    val detail = activity.supportFragmentManager.fragments.filterIsInstance<PlaceDetailFragment>().single()
    idleUntil { detail.viewModel.activePlace != null && detail.viewModel.inventoryCount > 0 }
    detail.requireView().findViewById<LinearLayout>(R.id.llTransfer)!!.performClick()
    // The transfer coaching comes first: its Start Transfer.
    idleUntil { activity.supportFragmentManager.fragments.any { it is TransferCoachingDialogFragment && it.view != null } }
    assertTrue(activity.supportFragmentManager.fragments.none { it is TransferInventoryItemsListFragment })
    activity.supportFragmentManager.fragments.filterIsInstance<TransferCoachingDialogFragment>().single()
        .requireView().findViewById<Button>(R.id.btnStartTransfer)!!.performClick()
    idleUntil { activity.supportFragmentManager.fragments.any { it is TransferInventoryItemsListFragment && it.view != null } }
    assertTrue(activity.supportFragmentManager.fragments.none { it is TransferCoachingDialogFragment })
    assertEquals(placeName, detail.viewModel.activePlace!!.name)
    assertEquals(listOf(detail.viewModel.activePlace!!.id.toLong()), filterOptions.currentInventoryFilters.placeIds)
    return activity to activity.supportFragmentManager.fragments.filterIsInstance<TransferInventoryItemsListFragment>().single()
}
