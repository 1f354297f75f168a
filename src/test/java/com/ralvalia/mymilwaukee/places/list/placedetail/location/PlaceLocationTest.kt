/*
 * Tests setting a place's location and geofence under Robolectric, against a stub backend whose
 * server.places holds the places it accepts. fromDetail opens the warehouse's detail, waits for a
 * caller's condition on it, clicks a button and returns the location screen. openLocation adds the
 * EDIT_PLACES role and a geocoded address search on top of that. Each test saves through
 * pressMenuItem, then checks the backend's stored map, the place loaded from the local store and
 * the detail's state.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.location

import android.location.Address
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.signin.dialogTexts
import app.signin.idleUntil
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.openPlace
import kotlinx.coroutines.runBlocking
import onekey.data.permission.PermissionType
import onekey.places.activity.PlaceActivity
import onekey.places.data.Geofence
import onekey.places.data.GeofenceLatLng
import onekey.places.data.place
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import stubs.backend.BackendServer
import stubs.backend.graph

/** The place's location, opened by the place detail's Set Location: a searched address set as the place's pin and saved. */
@RunWith(RobolectricTestRunner::class)
class PlaceLocationTest {

    /**
     * A fresh server and graph for each test; stop closes the server even after a failure.
     */
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** The warehouse's detail and, once [shows] holds for it, its location screen from [button]. */
    private fun fromDetail(button: Int, shows: (PlaceDetailFragment) -> Boolean): Triple<PlaceActivity, PlaceDetailFragment, PlaceLocationFragment> {
        // The detail is found by its view rather than by isResumed. The button is clicked only
        // once shows holds, because it appears only when the detail's state offers it.
        val activity = graph.openPlace("Warehouse")
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceDetailFragment && it.view != null } }
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<PlaceDetailFragment>().single()
        idleUntil { shows(detail) }
        detail.requireView().findViewById<android.view.View>(button)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceLocationFragment && it.view != null } }
        return Triple(activity, detail, activity.supportFragmentManager.fragments.filterIsInstance<PlaceLocationFragment>().single())
    }

    /** The warehouse's location screen from its detail's Set Location, with "1 Main St" found by the address search. */
    private fun openLocation(): Pair<PlaceActivity, PlaceLocationFragment> {
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.EDIT_PLACES))
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "Warehouse"))
            graph.places.insertPlaceEntity(place(5, "Main Street job", 2))
        }
        // Set Location is clicked once locationButtonVisible is true, and typing waits for the
        // search box.
        val (activity, _, location) = fromDetail(R.id.btnSetLocation) { it.viewModel.viewState.locationButtonVisible }
        idleUntil { location.viewModel.viewState.searchBoxVisible }
        // Whatever is typed, the geocoder answers 1 Main St at 42.1, -72.5. The address text
        // showing it means the screen has taken the result.
        location.search("main st", geocoded("1 Main St, Springfield", 42.1, -72.5))
        idleUntil { location.binding.tvAddress.text.toString() == "1 Main St, Springfield" }
        return activity to location
    }

    @Test
    fun aSearchedAddressSavedIsThePlacesLocation() {
        // Here the backend holds place 7, so the save succeeds.
        server.places += mapOf("placeId" to 7, "placeName" to "Warehouse", "typeId" to 3)
        val (activity, _) = openLocation()
        activity.pressMenuItem(R.id.action_save)
        // The location screen leaving the manager marks the end of the save, and the detail shows
        // again.
        idleUntil { activity.supportFragmentManager.fragments.none { it is PlaceLocationFragment } }

        // The backend gets latitude 42.1 and the address line, and the local place gets 42.1,
        // -72.5.
        assertEquals(42.1, server.places.single()["latitude"])
        assertEquals("1 Main St, Springfield", server.places.single()["addressLine"])
        val saved = runBlocking { graph.places.loadPlace(7)!! }
        assertEquals(LatLng(42.1, -72.5), LatLng(saved.latitude!!, saved.longitude!!))
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<PlaceDetailFragment>().single()
        idleUntil { detail.requireView().findViewById<android.widget.TextView>(R.id.tvAddress)!!.text.toString() == "1 Main St, Springfield" }
    }

    @Test
    fun theDetailsAddGeofenceSavesASquareAroundThePlacesPin() {
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.EDIT_PLACES))
        runBlocking {
            // The place already has a pin, so Add Geofence opens the location screen with a
            // geofence drawn; removeGeofenceButtonVisible shows it.
            graph.places.insertPlaceEntity(place(7, "Warehouse").copy(latitude = 42.1, longitude = -72.5))
            graph.places.insertPlaceEntity(place(5, "Main Street job", 2))
        }
        server.places += mapOf("placeId" to 7, "placeName" to "Warehouse", "typeId" to 3, "latitude" to 42.1, "longitude" to -72.5)
        val (activity, detail, location) = fromDetail(R.id.addGeofence) { it.viewModel.viewState.addGeofenceButtonVisible }
        idleUntil { location.viewModel.viewState.removeGeofenceButtonVisible }
        activity.pressMenuItem(R.id.action_save)
        // After the save, the detail offers Seen Outside Geofence and no longer Add Geofence.
        idleUntil { detail.viewModel.viewState.seenOutsideGeofenceButtonVisible }

        val corners = ((server.places.single()["geofence"] as Map<*, *>)["points"] as List<*>).map { (it as Map<*, *>)["latitude"] }
        // Rounding to thousandths hides floating-point error. A corner near 42.101 becomes 42101
        // after multiplying by 1000 and rounding, then 42.101 again. The four corners are 0.001
        // either side of the pin's 42.1.
        assertEquals(listOf(42.101, 42.101, 42.099, 42.099), corners.map { Math.round((it as Double) * 1000) / 1000.0 })
        assertEquals(4, runBlocking { graph.places.loadPlace(7)!! }.geofence!!.points.size)
        assertEquals(false, detail.viewModel.viewState.addGeofenceButtonVisible)
    }

    @Test
    fun aRemovedGeofenceSavedLeavesThePlaceWithoutOne() {
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.EDIT_PLACES))
        val corners = listOf(GeofenceLatLng(42.101, -72.501), GeofenceLatLng(42.101, -72.499), GeofenceLatLng(42.099, -72.5))
        runBlocking {
            // A three-point geofence exists both locally and at the backend before the screen
            // opens.
            graph.places.insertPlaceEntity(place(7, "Warehouse").copy(latitude = 42.1, longitude = -72.5, geofence = Geofence(corners)))
            graph.places.insertPlaceEntity(place(5, "Main Street job", 2))
        }
        server.places += mapOf("placeId" to 7, "placeName" to "Warehouse", "typeId" to 3, "latitude" to 42.1, "longitude" to -72.5,
            "geofence" to mapOf("points" to corners.map { mapOf("latitude" to it.latitude, "longitude" to it.longitude) }))
        val (activity, detail, location) = fromDetail(R.id.cvMap) { it.viewModel.viewState.mapVisible }
        // The saved pin offers directions to it.
        idleUntil { location.binding.btnDirection.visibility == View.VISIBLE }
        // The map card opens the screen for viewing; Edit is what reveals Remove Geofence.
        activity.pressMenuItem(R.id.action_edit)
        idleUntil { location.viewModel.viewState.removeGeofenceButtonVisible }
        location.binding.btnRemoveGeofence.performClick()
        activity.pressMenuItem(R.id.action_save)
        idleUntil { detail.viewModel.viewState.addGeofenceButtonVisible }

        assertTrue(detail.viewModel.viewState.addGeofenceButtonVisible)
        // After removal and save, the local place's geofence is null.
        assertEquals(null, runBlocking { graph.places.loadPlace(7)!! }.geofence)
    }

    @Test
    fun aSaveThatTheBackendRefusesShowsItsMessageAndKeepsTheScreen() {
        // The backend holds no such place.
        val (activity, _) = openLocation()
        // openLocation never adds place 7 to server.places, so the save is refused.
        activity.pressMenuItem(R.id.action_save)
        idleUntil { "No such place." in dialogTexts() }

        assertTrue("No such place." in dialogTexts())
        assertTrue(activity.supportFragmentManager.fragments.any { it is PlaceLocationFragment })
        // Nothing is written locally on a refusal: the latitude stays null.
        assertEquals(null, runBlocking { graph.places.loadPlace(7)!! }.latitude)
    }
}

/** An address as the phone's geocoder finds it (a test's geocoder answers any search with it). */
fun geocoded(line: String, latitude: Double, longitude: Double) = Address(Locale.US).apply {
    setAddressLine(0, line)
    this.latitude = latitude
    this.longitude = longitude
}

/** Types [text] into the screen's address search, whose geocoder finds [found], and searches. */
fun PlaceLocationFragment.search(text: String, found: Address) {
    // The search box is the single AutocompleteSupportFragment among the screen's children. Its
    // geocoder's shadow is primed before the text goes in, so the search returns found.
    val autocomplete = childFragmentManager.fragments.filterIsInstance<AutocompleteSupportFragment>().single()
    shadowOf(autocomplete.geocoder).setFromLocation(listOf(found))
    val field = autocomplete.requireView() as EditText
    field.setText(text)
    // IME_ACTION_SEARCH runs the search as the keyboard's search key would.
    field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
}

/** Taps the menu item [id] in the activity's action bar, once its screen's menu shows it. */
fun PlaceActivity.pressMenuItem(id: Int) {
    // A screen's items reach the options menu only after it shows, so the test waits for the item.
    // Selection then goes through onMenuItemSelected on the options panel.
    idleUntil { shadowOf(this).optionsMenu?.findItem(id) != null }
    onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, shadowOf(this).optionsMenu.findItem(id))
}
