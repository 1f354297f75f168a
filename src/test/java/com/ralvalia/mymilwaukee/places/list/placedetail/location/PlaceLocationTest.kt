package com.ralvalia.mymilwaukee.places.list.placedetail.location

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.signin.dialogTexts
import app.signin.idleUntil
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.openPlace
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import onekey.data.permission.PermissionType
import onekey.places.activity.PlaceActivity
import onekey.places.data.place
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import stubs.backend.BackendServer

/** The place's location, opened by the place detail's Set Location: a searched address set as the place's pin and saved. */
@RunWith(RobolectricTestRunner::class)
class PlaceLocationTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    /** The warehouse's location screen from its detail's Set Location, with "1 Main St" found by the address search. */
    private fun openLocation(): Pair<PlaceActivity, PlaceLocationFragment> {
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.EDIT_PLACES))
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "Warehouse"))
            graph.places.insertPlaceEntity(place(5, "Main Street job", 2))
        }
        Places.report(Place("Depot", "1 Main St, Springfield", LatLng(42.1, -72.5)))
        val activity = graph.openPlace("Warehouse")
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceDetailFragment && it.view != null } }
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<PlaceDetailFragment>().single()
        idleUntil { detail.viewModel.viewState.locationButtonVisible }
        detail.requireView().findViewById<android.view.View>(R.id.btnSetLocation)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceLocationFragment && it.view != null } }
        val location = activity.supportFragmentManager.fragments.filterIsInstance<PlaceLocationFragment>().single()
        idleUntil { location.viewModel.viewState.searchBoxVisible }
        val search = location.childFragmentManager.fragments.filterIsInstance<AutocompleteSupportFragment>().single().requireView() as EditText
        search.setText("main st")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { location.binding.tvAddress.text.toString() == "1 Main St, Springfield" }
        return activity to location
    }

    @Test
    fun aSearchedAddressSavedIsThePlacesLocation() {
        server.places += mapOf("placeId" to 7, "placeName" to "Warehouse", "typeId" to 3)
        val (activity, location) = openLocation()
        location.onMenuItemSelected(RoboMenuItem(R.id.action_save))
        idleUntil { activity.supportFragmentManager.fragments.none { it is PlaceLocationFragment } }

        assertEquals(42.1, server.places.single()["latitude"])
        assertEquals("1 Main St, Springfield", server.places.single()["addressLine"])
        val saved = runBlocking { graph.places.loadPlace(7)!! }
        assertEquals(LatLng(42.1, -72.5), LatLng(saved.latitude!!, saved.longitude!!))
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<PlaceDetailFragment>().single()
        idleUntil { detail.viewModel.viewState.mapVisible }
        assertEquals("1 Main St, Springfield", detail.viewModel.viewState.address)
    }

    @Test
    fun theDetailsAddGeofenceSavesASquareAroundThePlacesPin() {
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.EDIT_PLACES))
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "Warehouse").copy(latitude = 42.1, longitude = -72.5))
            graph.places.insertPlaceEntity(place(5, "Main Street job", 2))
        }
        server.places += mapOf("placeId" to 7, "placeName" to "Warehouse", "typeId" to 3, "latitude" to 42.1, "longitude" to -72.5)
        val activity = graph.openPlace("Warehouse")
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceDetailFragment && it.view != null } }
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<PlaceDetailFragment>().single()
        idleUntil { detail.viewModel.viewState.addGeofenceButtonVisible }
        detail.requireView().findViewById<android.view.View>(R.id.addGeofence)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceLocationFragment && it.view != null } }
        val location = activity.supportFragmentManager.fragments.filterIsInstance<PlaceLocationFragment>().single()
        idleUntil { location.viewModel.viewState.removeGeofenceButtonVisible }
        location.onMenuItemSelected(RoboMenuItem(R.id.action_save))
        idleUntil { detail.viewModel.viewState.seenOutsideGeofenceButtonVisible }

        val corners = ((server.places.single()["geofence"] as Map<*, *>)["points"] as List<*>).map { (it as Map<*, *>)["latitude"] }
        assertEquals(listOf(42.101, 42.101, 42.099, 42.099), corners.map { Math.round((it as Double) * 1000) / 1000.0 })
        assertEquals(4, runBlocking { graph.places.loadPlace(7)!! }.geofence!!.points.size)
        assertEquals(false, detail.viewModel.viewState.addGeofenceButtonVisible)
    }

    @Test
    fun aSaveThatTheBackendRefusesShowsItsMessageAndKeepsTheScreen() {
        // The backend holds no such place.
        val (activity, location) = openLocation()
        location.onMenuItemSelected(RoboMenuItem(R.id.action_save))
        idleUntil { "No such place." in dialogTexts() }

        assertTrue("No such place." in dialogTexts())
        assertTrue(activity.supportFragmentManager.fragments.any { it is PlaceLocationFragment })
        assertEquals(null, runBlocking { graph.places.loadPlace(7)!! }.latitude)
    }
}
