package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.singleselect.SelectOptionBottomSheet
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListFragment
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import onekey.data.permission.PermissionType
import onekey.main.legacy.MainActivity
import onekey.places.activity.PlaceActivity
import onekey.places.data.PlaceEntity
import onekey.unauthenticated.router.RouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import places.list.PlaceListFragment
import stubs.backend.BackendServer

/** The transfer list: the place detail's Transfer (legacy route) lists the place's items to pick. */
@RunWith(RobolectricTestRunner::class)
class TransferInventoryItemsListTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    private fun place(id: Int, name: String) = PlaceEntity(
        id, null, name, null, null, null, 3, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, emptyList(), null, null, null,
    )

    /** Two places; a drill and a saw of one kit (50) in the warehouse, a ladder in another place, none in the garage. */
    private fun givenItems() = runBlocking {
        graph.places.insertPlaceEntity(place(7, "Warehouse"))
        graph.places.insertPlaceEntity(place(5, "Garage"))
        listOf(Triple(1, "Drill", 7), Triple(2, "Saw", 7), Triple(3, "Ladder", 9)).forEach { (id, name, place) ->
            val kit = if (place == 7) 50 else null
            graph.placesInventoryItemDao.helper.writableDatabase.execSQL(
                "INSERT INTO places_inventory_items (id, name, place_id, kit_id) VALUES (?, ?, ?, ?)", arrayOf(id, name, place, kit)
            )
            graph.inventoryDatabase.writableDatabase.execSQL(
                "INSERT INTO InventoryItem (itemId, itemDescription, kitId) VALUES (?, ?, ?)", arrayOf(id, name, kit)
            )
        }
    }

    /** Signed in with the transfers permission: main screen, Places, the named place, Transfer. */
    private fun openTransfer(placeName: String): Pair<PlaceActivity, TransferInventoryItemsListFragment> {
        runBlocking {
            graph.accountService.register("ann@example.com", "Secret-1", null)
            graph.signInUseCase.execute("ann@example.com", "Secret-1")
        }
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.TRANSFERS_ASSIGNMENTS))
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
        idleUntil { activity.supportFragmentManager.fragments.any { it is TransferInventoryItemsListFragment && it.view != null } }
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<TransferInventoryItemsListFragment>().single()
    }

    private fun TransferInventoryItemsListFragment.rows(): RecyclerView =
        requireView().findViewById(R.id.rvInventorySummaries)!!

    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.itemDescription)!!.text.toString() }

    @Test
    fun aKitItemsSheetSelectsTheWholeKitForTheTransfer() {
        givenItems()
        val (activity, transfer) = openTransfer("Warehouse")
        val rows = transfer.rows()
        idleUntil { rows.childCount == 2 }
        assertEquals(listOf("Drill", "Saw"), rows.names())

        // The drill is in a kit with another item: its checkbox asks what to do with the kit.
        rows.getChildAt(0).findViewById<CheckBox>(R.id.checkbox)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is SelectOptionBottomSheet } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SelectOptionBottomSheet>().single()
        assertEquals(listOf("Select Kit", "View Kit"), sheet.options!!.toList())
        val options = sheet.binding.optionsList
        options.performItemClick(options.getChildAt(0) ?: options, 0, 0L)
        idleUntil { transfer.viewModel.viewState.cartCount == 2 }

        // Both of the kit's items are picked for the transfer, and their rows show it.
        assertEquals(setOf(1L, 2L), transfer.viewModel.itemsSelected)
        idleUntil { (0 until rows.childCount).all { rows.getChildAt(it).findViewById<CheckBox>(R.id.checkbox)!!.isChecked } }
        assertEquals(listOf(true, true), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<CheckBox>(R.id.checkbox)!!.isChecked })
    }

    @Test
    fun aPlaceWithoutItemsSaysNothingIsAssignedThere() {
        givenItems()
        val (_, transfer) = openTransfer("Garage")
        idleUntil { transfer.viewModel.viewState.showEmptyState }

        assertEquals(0, transfer.rows().childCount)
        assertEquals("Nothing assigned here", transfer.getString(transfer.viewModel.viewState.emptyStateTitle))
    }
}
