package com.ralvalia.mymilwaukee.places.list.addplace

import android.content.Intent
import android.os.Looper
import android.widget.Button
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.management.online
import com.ralvalia.mymilwaukee.places.list.addplace.basicinfo.BasicInfoFragment
import com.ralvalia.mymilwaukee.places.list.addplace.choosetype.ChoosePlaceTypeFragment
import com.ralvalia.mymilwaukee.places.list.addplace.vehicle.VehicleDetailsFragment
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import onekey.main.legacy.MainActivity
import onekey.places.activity.PlaceActivity
import onekey.unauthenticated.router.RouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import places.list.PlaceListFragment
import ui.TextEntryField

/** A place's details, from the basic info step's Add details: saved at the backend and in the places table. */
@RunWith(RobolectricTestRunner::class)
class PlaceDetailsTest {

    private val server = stubs.backend.BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    /** Signed in: Places, Add place, the vehicle type, its name, then Add details; the vehicle's details. */
    private fun vehicleDetails(): Pair<PlaceActivity, VehicleDetailsFragment> {
        online()
        runBlocking {
            graph.accountService.register("ann@example.com", "Secret-1", null)
            graph.signInUseCase.execute("ann@example.com", "Secret-1")
        }
        val router = Robolectric.buildActivity(RouterActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<Button>(R.id.main_places)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.supportFragmentManager.fragments.filterIsInstance<PlaceListFragment>().single()
            .requireView().findViewById<Button>(R.id.btnAdd)!!.performClick()
        var intent: Intent? = null
        idleUntil { shadowOf(main).nextStartedActivity?.also { intent = it } != null }
        val activity = Robolectric.buildActivity(PlaceActivity::class.java, intent).setup().get()
        idleUntil { activity.supportFragmentManager.fragments.any { it is ChoosePlaceTypeFragment && it.view != null } }
        activity.supportFragmentManager.fragments.filterIsInstance<ChoosePlaceTypeFragment>().single()
            .requireView().findViewById<Button>(R.id.menuVehicle)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is BasicInfoFragment && it.view != null } }
        val basicInfo = activity.supportFragmentManager.fragments.filterIsInstance<BasicInfoFragment>().single()
        basicInfo.requireView().type(R.id.placeName, "Van 7")
        val details = basicInfo.requireView().findViewById<Button>(R.id.btnDetails)!!
        idleUntil { details.isEnabled }
        details.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is VehicleDetailsFragment && it.view != null } }
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<VehicleDetailsFragment>().single()
    }

    /** Types [text] into the field, and leaves it, as the screens read it. */
    private fun android.view.View.type(id: Int, text: String) {
        val field = findViewById<TextEntryField>(id)!!.textField
        field.setText(text)
        field.onFocusChangeListener.onFocusChange(field, false)
    }

    @Test
    fun aVehicleSDetailsAreSavedAtTheBackendAndInThePlacesTable() {
        val (activity, vehicle) = vehicleDetails()
        with(vehicle.requireView()) {
            type(R.id.make, "Make A")
            type(R.id.model, "Model B")
            type(R.id.year, "2021")
            type(R.id.license, "AB-123")
            findViewById<Button>(R.id.btnSubmit)!!.performClick()
        }
        idleUntil { activity.isFinishing }

        val sent = server.places.single()
        assertEquals(listOf("Van 7", 4, "Make A", "Model B", 2021, "AB-123"),
            listOf(sent["placeName"], (sent["typeId"] as Number).toInt(), sent["vehicleMake"], sent["vehicleModel"],
                (sent["vehicleYear"] as Number).toInt(), sent["licensePlate"]))
        val stored = runBlocking { graph.places.getAllPlaces().await() }!!.single()!!
        assertEquals(listOf<Any?>("Van 7", "Make A", "Model B", 2021, "AB-123"),
            listOf(stored.name, stored.vehicleMake, stored.vehicleModel, stored.vehicleYear, stored.licensePlate))
    }

    @Test
    fun aYearThatIsNoNumberIsLeftOut() {
        val (activity, vehicle) = vehicleDetails()
        with(vehicle.requireView()) {
            type(R.id.make, "Make A")
            type(R.id.year, "soon")
            findViewById<Button>(R.id.btnSubmit)!!.performClick()
        }
        idleUntil { activity.isFinishing }

        val sent = server.places.single()
        assertEquals("Make A", sent["vehicleMake"])
        assertNull(sent["vehicleYear"])
        assertNull(runBlocking { graph.places.getAllPlaces().await() }!!.single()!!.vehicleYear)
    }
}
