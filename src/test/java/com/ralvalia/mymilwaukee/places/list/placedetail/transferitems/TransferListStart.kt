/*
 * Drives the app for tests from a signed-in state to a place's transfer list. It grants the
 * transfers permission, opens the named place and waits until its detail has the place and at
 * least one item. It then runs the optional hook, taps Transfer and then the coaching dialog's
 * Start Transfer. Along the way it checks that the list appears only after the coaching and that
 * the coaching then closes. It returns the place activity and the list fragment for the caller's
 * further steps.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems

import com.ralvalia.mymilwaukee.places.list.placedetail.openPlace
import android.widget.Button
import android.widget.LinearLayout
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching.TransferCoachingDialogFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListFragment
import com.ralvalia.onekey.core.di.modules.AppComponent
import onekey.data.permission.PermissionType
import onekey.places.activity.PlaceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/** Signed in with the transfers permission: main screen, Places, the named place, [beforeTransfer], Transfer, the coaching's Start Transfer. */
fun AppComponent.openTransferList(placeName: String, beforeTransfer: () -> Unit = {}): Pair<PlaceActivity, TransferInventoryItemsListFragment> {
    // The permission is set before the place opens, so the detail it shows is built with it.
    rolePermissions.updatePermissionTypes(listOf(PermissionType.TRANSFERS_ASSIGNMENTS))
    val activity = openPlace(placeName)
    idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceDetailFragment && it.view != null } }
    val detail = activity.supportFragmentManager.fragments.filterIsInstance<PlaceDetailFragment>().single()
    // Transfer is tapped only after the detail has read its place and counted at least one item,
    // so a place with no items never gets past this wait.
    idleUntil { detail.viewModel.activePlace != null && detail.viewModel.inventoryCount > 0 }
    // The hook runs with the detail loaded but before Transfer, so a caller can change state that
    // the transfer then sees.
    beforeTransfer()
    detail.requireView().findViewById<LinearLayout>(R.id.llTransfer)!!.performClick()
    // The transfer coaching comes first: its Start Transfer.
    idleUntil { activity.supportFragmentManager.fragments.any { it is TransferCoachingDialogFragment && it.view != null } }
    // No list fragment may exist while the coaching shows; the list must come from Start Transfer.
    assertTrue(activity.supportFragmentManager.fragments.none { it is TransferInventoryItemsListFragment })
    activity.supportFragmentManager.fragments.filterIsInstance<TransferCoachingDialogFragment>().single()
        .requireView().findViewById<Button>(R.id.btnStartTransfer)!!.performClick()
    idleUntil { activity.supportFragmentManager.fragments.any { it is TransferInventoryItemsListFragment && it.view != null } }
    assertTrue(activity.supportFragmentManager.fragments.none { it is TransferCoachingDialogFragment })
    assertEquals(placeName, detail.viewModel.activePlace!!.name)
    // Start Transfer narrows the shared inventory filter to this place alone, for example place 7
    // gives placeIds [7].
    assertEquals(listOf(detail.viewModel.activePlace!!.id.toLong()), filterOptions.currentInventoryFilters.placeIds)
    return activity to activity.supportFragmentManager.fragments.filterIsInstance<TransferInventoryItemsListFragment>().single()
}
