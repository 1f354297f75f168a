package com.ralvalia.mymilwaukee.itemdetail.assigned

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nav.args.putArguments
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.places.search.PlaceListFragment
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.idleUntilShown
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.openDrillDetail
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.tapMenuItem
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.inventory.data.InventoryItemRequest
import onekey.places.data.place
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The key under which the screen's opener reads the edited item. */
@Parcelize
object EditedItem : ResultKeyGroup<InventoryItemRequest>("edited item")

/** The item's place, person and division, opened over its detail by the host's fragment factory (nothing in the build routes to it). */
@RunWith(RobolectricTestRunner::class)
class AssignedToTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    private val openAssignedTo = object : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            val screen = t.fragmentFactory.instantiate(AssignedToFragment::class.java.classLoader!!, AssignedToFragment::class.java.name) as AssignedToFragment
            screen.putArguments(BundlePair(screen.BUNDLE_KEY_1, EditedItem), BundlePair(screen.BUNDLE_KEY_2, ItemDetailParams(7)))
            t.addFragment(screen, true)
        }
    }

    @Test
    fun aPlacePickedForTheItemIsHandedBackOnSave() {
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "Warehouse"))
            graph.places.insertPlaceEntity(place(5, "Garage"))
        }
        val activity = graph.openDrillDetail(mapOf("placeId" to 7)) { openAssignedTo }
        val screen = activity.idleUntilShown<AssignedToFragment>()
        idleUntil { screen.binding.btnPlace.text == "Warehouse" }
        assertEquals(listOf("Warehouse", "Unspecified"), listOf(screen.binding.btnPlace.text, screen.binding.btnPerson.text))

        screen.binding.btnPlace.performClick()
        val picker = activity.idleUntilShown<PlaceListFragment>()
        val rows = picker.requireView().findViewById<RecyclerView>(R.id.rvItems)!!
        idleUntil { rows.childCount == 2 }
        (0 until 2).map { rows.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tvName)!!.text == "Garage" }.performClick()
        idleUntil { screen.binding.btnPlace.text == "Garage" }
        assertEquals("Garage", screen.binding.btnPlace.text)

        activity.tapMenuItem(R.id.action_save)
        idleUntil { activity.supportFragmentManager.fragments.none { it is AssignedToFragment } }
        assertEquals(5L, (graph.results.resultMap.map[EditedItem]?.value as InventoryItemRequest?)?.placeId)
    }
}
