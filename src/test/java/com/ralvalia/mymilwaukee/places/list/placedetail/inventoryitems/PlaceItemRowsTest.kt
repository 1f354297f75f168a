package com.ralvalia.mymilwaukee.places.list.placedetail.inventoryitems

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.openPlace
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import onekey.places.data.place
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** A row of a place's assigned items (the first commit's PlaceInventoryListItemViewHolder.bind): its number's label and its serial number. */
@RunWith(RobolectricTestRunner::class)
class PlaceItemRowsTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    @Test
    fun anItemWithoutAModelNumberIsLabelledByToolNumberAndAMissingSerialNumberIsHidden() {
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "Warehouse"))
            graph.places.insertPlaceEntity(place(5, "Main Street job"))
        }
        server.inventoryItems += mapOf("itemId" to 11, "modelNumber" to "D-1", "itemDescription" to "Drill", "serialNumber" to "SN-1", "placeId" to 7)
        server.inventoryItems += mapOf("itemId" to 12, "itemDescription" to "Ladder", "placeId" to 7)
        val activity = graph.openPlace("Warehouse")
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceDetailFragment && it.view != null } }
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<PlaceDetailFragment>().single()
        idleUntil { graph.mobileBulk.loadingFlow.value && detail.viewModel.activePlace != null }
        detail.requireView().findViewById<View>(R.id.assignedItems)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceInventoryListFragment && it.view != null } }
        val rows = activity.supportFragmentManager.fragments.filterIsInstance<PlaceInventoryListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        idleUntil { rows.adapter?.itemCount == 2 }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1000, 2000)
        fun column(id: Int) = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(id)!! }

        assertEquals(listOf(R.string.inventory_has_just_model_number, R.string.inventory_has_just_tool_number).map { activity.getString(it) },
            column(R.id.itemModelNumberLabel).map { it.text.toString() })
        assertEquals(listOf("D-1", ""), column(R.id.itemModelNumberTextView).map { it.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.GONE), column(R.id.tvSerialNumber).map { it.visibility })
    }
}
