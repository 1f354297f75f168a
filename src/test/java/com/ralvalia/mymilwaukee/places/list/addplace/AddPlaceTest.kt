package com.ralvalia.mymilwaukee.places.list.addplace

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.management.online
import com.ralvalia.mymilwaukee.places.list.addplace.basicinfo.BasicInfoFragment
import com.ralvalia.mymilwaukee.places.list.addplace.choosetype.ChoosePlaceTypeFragment
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import onekey.main.legacy.MainActivity
import onekey.places.activity.PlaceActivity
import onekey.unauthenticated.router.RouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import places.list.PlaceListFragment
import ui.TextEntryField

/** Adding a place from the places list: its type, then its name, saved at the backend and in the places table. */
@RunWith(RobolectricTestRunner::class)
class AddPlaceTest {

    private val server = stubs.backend.BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    /** Signed in: main screen, Places, Add place, the vehicle type; the places list and the basic info step. */
    private fun addVehicle(): Triple<PlaceListFragment, PlaceActivity, BasicInfoFragment> {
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
        val list = main.supportFragmentManager.fragments.filterIsInstance<PlaceListFragment>().single()
        list.requireView().findViewById<Button>(R.id.btnAdd)!!.performClick()
        var intent: Intent? = null
        idleUntil { shadowOf(main).nextStartedActivity?.also { intent = it } != null }
        val activity = Robolectric.buildActivity(PlaceActivity::class.java, intent).setup().get()
        idleUntil { activity.supportFragmentManager.fragments.any { it is ChoosePlaceTypeFragment && it.view != null } }
        activity.supportFragmentManager.fragments.filterIsInstance<ChoosePlaceTypeFragment>().single()
            .requireView().findViewById<Button>(R.id.menuVehicle)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is BasicInfoFragment && it.view != null } }
        return Triple(list, activity, activity.supportFragmentManager.fragments.filterIsInstance<BasicInfoFragment>().single())
    }

    /** Types [text] into the field, and leaves it, as the screen reads it. */
    private fun BasicInfoFragment.type(id: Int, text: String) {
        val field = requireView().findViewById<TextEntryField>(id)!!.textField
        field.setText(text)
        field.onFocusChangeListener.onFocusChange(field, false)
    }

    private fun PlaceListFragment.names(): List<String> {
        val rows = requireView().findViewById<LinearLayout>(R.id.placeList)!!
        return (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun aNamedVehicleIsSavedAtTheBackendAndListed() {
        val (list, activity, basicInfo) = addVehicle()
        val save = basicInfo.requireView().findViewById<Button>(R.id.btnSubmit)!!
        basicInfo.type(R.id.placeName, "Van 7")
        basicInfo.type(R.id.placeNumber, "V-7")
        idleUntil { save.isEnabled }

        save.performClick()
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        val sent = server.places.single()
        assertEquals("Van 7", sent["placeName"])
        assertEquals(4, (sent["typeId"] as Number).toInt())
        assertEquals("V-7", sent["jobNumber"])
        val stored = runBlocking { graph.places.getAllPlaces().await() }!!.single()!!
        assertEquals("Van 7" to 4, stored.name to stored.typeId)
        idleUntil { list.names() == listOf("Van 7") }
        assertEquals(listOf("Van 7"), list.names())
    }

    @Test
    fun withoutANameSaveStaysOff() {
        val (_, activity, basicInfo) = addVehicle()
        val save = basicInfo.requireView().findViewById<Button>(R.id.btnSubmit)!!
        basicInfo.type(R.id.placeName, "Van 7")
        idleUntil { save.isEnabled }

        basicInfo.type(R.id.placeName, "")
        idleUntil { !save.isEnabled }

        assertFalse(save.isEnabled)
        assertFalse(basicInfo.requireView().findViewById<Button>(R.id.btnDetails)!!.isEnabled)
        assertFalse(activity.isFinishing)
        assertEquals(emptyList<Map<String, Any?>>(), server.places.toList())
    }
}
