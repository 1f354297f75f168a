package com.ralvalia.mymilwaukee.places.list.addplace

import stubs.backend.graph
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.core.Result
import app.division.DivisionListFragment
import app.signin.idleUntil
import app.signin.inTouchMode
import app.signin.toBackgroundAndBack
import app.signin.typeStillFocused
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.management.online
import com.ralvalia.mymilwaukee.places.list.addplace.basicinfo.BasicInfoFragment
import com.ralvalia.mymilwaukee.places.list.addplace.choosetype.ChoosePlaceTypeFragment
import com.ralvalia.mymilwaukee.places.list.addplace.homebase.HomeBaseDetailsFragment
import com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails.ProjectJobDetailsFragment
import com.ralvalia.mymilwaukee.places.list.addplace.vehicle.VehicleDetailsFragment
import kotlinx.coroutines.runBlocking
import onekey.base.ui.widget.MenuListItem
import onekey.kits.detail.pickFirstRow
import onekey.places.activity.PlaceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.ralvalia.mymilwaukee.places.list.placedetail.location.PlaceLocationFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.location.geocoded
import com.ralvalia.mymilwaukee.places.list.placedetail.location.pressMenuItem
import com.ralvalia.mymilwaukee.places.list.placedetail.location.search
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import places.list.PlaceListFragment
import places.list.names
import places.list.option
import com.ralvalia.mymilwaukee.places.list.filterandsort.PlacesListFilterDialogFragment
import places.list.openPlaces
import ui.TextEntryField
import app.dialog.singleselect.SelectOptionBottomSheet
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment
import com.ralvalia.mymilwaukee.people.management.type
import com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople.AssignedPeopleToPlaceFragment
import onekey.data.permission.PermissionType
import alertdialog.DialogState
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.openPlace
import onekey.places.edit.PlaceEditFragment
import app.signin.views
import com.ralvalia.mymilwaukee.itemdetail.servicedate.pickInTheDatePicker
import java.util.Calendar
import onekey.settings.main.dialogNodes
import onekey.settings.main.tap
import onekey.settings.main.texts

/**
 * Adding a place from the places list: its type, then its name, and its details from the basic info step's Add
 * details, saved at the backend and in the places table.
 */
@RunWith(RobolectricTestRunner::class)
class AddPlaceTest {

    private val server = stubs.backend.BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** Signed in: main screen, Places, Add place, the type of [typeButton]; the places list and the basic info step. */
    private fun addPlace(typeButton: Int = R.id.menuVehicle): Triple<PlaceListFragment, PlaceActivity, BasicInfoFragment> {
        online()
        val list = graph.openPlaces()
        val main = list.requireActivity()
        list.requireView().findViewById<Button>(R.id.btnAdd)!!.performClick()
        var intent: Intent? = null
        idleUntil { shadowOf(main).nextStartedActivity?.also { intent = it } != null }
        val activity = Robolectric.buildActivity(PlaceActivity::class.java, intent).setup().get()
        idleUntil { activity.supportFragmentManager.fragments.any { it is ChoosePlaceTypeFragment && it.view != null } }
        activity.supportFragmentManager.fragments.filterIsInstance<ChoosePlaceTypeFragment>().single()
            .requireView().findViewById<Button>(typeButton)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is BasicInfoFragment && it.view != null } }
        return Triple(list, activity, activity.supportFragmentManager.fragments.filterIsInstance<BasicInfoFragment>().single())
    }

    /** Types [text] into the field, and leaves it, as the screen reads it. */
    private fun BasicInfoFragment.type(id: Int, text: String) = requireView().type(id, text)


    /** The number typed last keeps the focus (in touch mode a tap on Submit leaves it there), and is saved. */
    @Test
    fun aNamedVehicleIsSavedAtTheBackendAndListed() {
        inTouchMode()
        val (list, activity, basicInfo) = addPlace()
        val name = basicInfo.requireView().findViewById<TextEntryField>(R.id.placeName)!!
        idleUntil { name.textField.hint != null }
        assertEquals("Name" to "Enter a name", (name.getChildAt(0) as TextView).text.toString() to name.textField.hint.toString())
        idleUntil { activity.supportActionBar?.title == "New vehicle" }
        val save = basicInfo.requireView().findViewById<Button>(R.id.btnSubmit)!!
        basicInfo.type(R.id.placeName, "Van 7")
        basicInfo.requireView().findViewById<TextEntryField>(R.id.placeNumber)!!.textField.typeStillFocused("V-7")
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

    /** The backend dates the place that it adds, so the list's filter counts it under Recently added's Past day. */
    @Test
    fun aPlaceJustAddedCountsAsAddedInThePastDay() {
        val (list, activity, basicInfo) = addPlace()
        basicInfo.type(R.id.placeName, "Van 7")
        val save = basicInfo.requireView().findViewById<Button>(R.id.btnSubmit)!!
        idleUntil { save.isEnabled }
        save.performClick()
        idleUntil { activity.isFinishing && list.names() == listOf("Van 7") }

        list.requireView().findViewById<Button>(R.id.btnFilter)!!.performClick()
        idleUntil { list.parentFragmentManager.fragments.any { it is PlacesListFilterDialogFragment && it.view != null } }
        val filter = list.parentFragmentManager.fragments.filterIsInstance<PlacesListFilterDialogFragment>().single()
        idleUntil { filter.option("All (1)") != null }
        assertTrue(filter.option("Past day (1)") != null)
    }

    /** A place added after a place's delete isn't given the deleted place's id: the kits left at that id don't show under it. */
    @Test
    fun aPlaceAddedAfterADeleteShowsNoneOfTheDeletedPlacesKits() {
        listOf(5 to "Main Street job", 6 to "Warehouse").forEach { (id, name) ->
            server.places += mapOf("placeId" to id, "placeName" to name, "typeId" to 3, "createdOn" to "2026-01-05T08:00:00.000Z")
        }
        server.kits += mapOf("id" to 4, "kitNumber" to "K-1", "kitName" to "Framing kit", "placeId" to 6)
        val warehouse = graph.openPlace("Warehouse")
        idleUntil { warehouse.supportFragmentManager.fragments.any { it is PlaceDetailFragment && it.viewModel.activePlace != null } }
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.EDIT_PLACES))
        warehouse.findViewById<View>(R.id.editImage)!!.performClick()
        idleUntil { warehouse.supportFragmentManager.fragments.any { it is PlaceEditFragment && it.isResumed } }
        warehouse.findViewById<Button>(R.id.delete_button)!!.performClick()
        idleUntil { warehouse.supportFragmentManager.findFragmentByTag("alert_dialog") != null }
        (warehouse.supportFragmentManager.findFragmentByTag("alert_dialog")!!.requireArguments()["alertDialogConfig"] as DialogState)
            .buttons.single { it.text == "Confirm" }.onClick()
        idleUntil { server.places.size == 1 }

        val (_, activity, basicInfo) = addPlace()
        basicInfo.type(R.id.placeName, "Van 7")
        val save = basicInfo.requireView().findViewById<Button>(R.id.btnSubmit)!!
        idleUntil { save.isEnabled }
        save.performClick()
        idleUntil { activity.isFinishing }
        val van = graph.openPlace("Van 7")
        idleUntil { van.supportFragmentManager.fragments.any { it is PlaceDetailFragment && it.viewModel.viewState.torroDexText.isNotEmpty() } }

        val detail = van.supportFragmentManager.fragments.filterIsInstance<PlaceDetailFragment>().single()
        assertEquals("Assigned Kits (0)", detail.viewModel.viewState.torroDexText)
    }

    @Test
    fun withoutANameSaveStaysOff() {
        val (_, _, basicInfo) = addPlace()
        val save = basicInfo.requireView().findViewById<Button>(R.id.btnSubmit)!!
        basicInfo.type(R.id.placeName, "Van 7")
        idleUntil { save.isEnabled }

        basicInfo.type(R.id.placeName, "")
        idleUntil { !save.isEnabled }

        assertFalse(save.isEnabled)
        assertFalse(basicInfo.requireView().findViewById<Button>(R.id.btnDetails)!!.isEnabled)
    }

    @Test
    fun backFromBasicInfoReturnsToTheTypeChoice() {
        val (_, activity, basicInfo) = addPlace()

        basicInfo.onMenuItemSelected(RoboMenuItem(android.R.id.home))
        val shown = { activity.supportFragmentManager.fragments.filter { it.view != null }.map { it.javaClass } }
        idleUntil { shown() == listOf(ChoosePlaceTypeFragment::class.java) }

        assertEquals(listOf(ChoosePlaceTypeFragment::class.java), shown())
    }

    /** The basic info step of the type of [typeButton], named, then its Add details: the type's details screen. */
    private inline fun <reified F : Fragment> details(typeButton: Int): Pair<PlaceActivity, F> {
        val (_, activity, basicInfo) = addPlace(typeButton)
        basicInfo.type(R.id.placeName, "Van 7")
        val details = basicInfo.requireView().findViewById<Button>(R.id.btnDetails)!!
        idleUntil { details.isEnabled }
        details.performClick()
        return activity to activity.shown()
    }

    private inline fun <reified F : Fragment> PlaceActivity.shown(): F {
        idleUntil { supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** Types [text] into the field, and leaves it, as the screens read it. */
    private fun View.type(id: Int, text: String) {
        val field = findViewById<TextEntryField>(id)!!.textField
        field.setText(text)
        field.onFocusChangeListener.onFocusChange(field, false)
    }

    /** The license typed last keeps the focus (in touch mode a tap on Submit leaves it there), and is saved. */
    @Test
    fun aVehicleSDetailsAreSavedAtTheBackendAndInThePlacesTable() {
        inTouchMode()
        val (activity, first) = details<VehicleDetailsFragment>(R.id.menuVehicle)
        // Without a photo it offers Add photo; its picked division goes with it.
        idleUntil { first.requireView().findViewById<View>(R.id.addImage)!!.visibility == View.VISIBLE }
        val divisionId = runBlocking { (graph.divisions.addDivision("West Coast").await() as Result.Success).data.divisionId }
        first.requireView().findViewById<View>(R.id.divisionName)!!.performClick()
        activity.shown<DivisionListFragment>().requireView().pickFirstRow()
        val vehicle = activity.shown<VehicleDetailsFragment>()
        idleUntil { (vehicle.requireView().findViewById<MenuListItem>(R.id.divisionName)!!.getChildAt(0) as TextView).text.toString() == "West Coast" }
        with(vehicle.requireView()) {
            type(R.id.make, "Make A")
            type(R.id.model, "Model B")
            type(R.id.year, "2021")
            findViewById<TextEntryField>(R.id.license)!!.textField.typeStillFocused("AB-123")
            findViewById<Button>(R.id.btnSubmit)!!.performClick()
        }
        idleUntil { activity.isFinishing }

        val sent = server.places.single()
        assertEquals(listOf("Van 7", 4, "Make A", "Model B", 2021, "AB-123", divisionId.toInt()),
            listOf(sent["placeName"], (sent["typeId"] as Number).toInt(), sent["vehicleMake"], sent["vehicleModel"],
                (sent["vehicleYear"] as Number).toInt(), sent["licensePlate"], (sent["divisionId"] as Number?)?.toInt()))
        val stored = runBlocking { graph.places.getAllPlaces().await() }!!.single()!!
        assertEquals(listOf<Any?>("Van 7", "Make A", "Model B", 2021, "AB-123"),
            listOf(stored.name, stored.vehicleMake, stored.vehicleModel, stored.vehicleYear, stored.licensePlate))
    }

    /** The phone typed last keeps the focus (in touch mode a tap on Submit leaves it there), and is saved. */
    @Test
    fun aProjectSPhoneIsSavedAtTheBackend() {
        inTouchMode()
        val (activity, project) = details<ProjectJobDetailsFragment>(R.id.menuProjectJob)
        // An end date without a start date goes with it too.
        project.requireView().findViewById<View>(R.id.endDate)!!.performClick()
        pickInTheDatePicker(Calendar.getInstance()[Calendar.YEAR] + 5, Calendar.MARCH, 31)
        project.requireView().findViewById<TextEntryField>(R.id.phoneNumber)!!.textField.typeStillFocused("555-0101")

        project.requireView().findViewById<Button>(R.id.btnSubmit)!!.performClick()
        idleUntil { activity.isFinishing }

        val sent = server.places.single()
        assertEquals(listOf("Van 7", 2, "555-0101"), listOf(sent["placeName"], (sent["typeId"] as Number).toInt(), sent["phoneNumber"]))
        assertNotNull(sent["endDate"])
    }

    /** The end date's calendar opens on the start date when today is before it (its first day); OK takes that day. */
    @Test
    fun anEndDateTakenAsTheCalendarOpensIsTheDayThatItShows() {
        val (_, project) = details<ProjectJobDetailsFragment>(R.id.menuProjectJob)
        val year = Calendar.getInstance()[Calendar.YEAR] + 5
        fun shows(id: Int) = views(project.requireView().findViewById<MenuListItem>(id)!!).filterIsInstance<TextView>().any { it.text.toString() == "Mar 31, $year" }
        project.requireView().findViewById<View>(R.id.startDate)!!.performClick()
        pickInTheDatePicker(year, Calendar.MARCH, 31)
        idleUntil { shows(R.id.startDate) }
        project.requireView().findViewById<View>(R.id.endDate)!!.performClick()
        idleUntil { "End date" in dialogNodes().texts() }
        tap(dialogNodes(), "OK")

        idleUntil { shows(R.id.endDate) }
    }

    @Test
    fun aNewProjectSLocationFromSetLocationIsSentWithIt() {
        val (activity, project) = details<ProjectJobDetailsFragment>(R.id.menuProjectJob)
        project.requireView().findViewById<Button>(R.id.btnSetLocation)!!.performClick()
        val location = activity.shown<PlaceLocationFragment>()
        location.search("oak ave", geocoded("9 Oak Ave, Springfield", 42.2, -72.6))
        idleUntil { location.binding.tvAddress.text.toString() == "9 Oak Ave, Springfield" }
        activity.pressMenuItem(R.id.action_save)
        activity.shown<ProjectJobDetailsFragment>().requireView().findViewById<Button>(R.id.btnSubmit)!!.performClick()
        idleUntil { activity.isFinishing }

        val sent = server.places.single()
        assertEquals(listOf<Any?>("Van 7", 42.2, -72.6, "9 Oak Ave, Springfield"),
            listOf(sent["placeName"], sent["latitude"], sent["longitude"], sent["addressLine"]))
    }

    @Test
    fun aHomeBaseSPhoneAndPickedDivisionAreSaved() {
        val (activity, homeBase) = details<HomeBaseDetailsFragment>(R.id.menuHomeBase)
        val divisionId = runBlocking { (graph.divisions.addDivision("West Coast").await() as Result.Success).data.divisionId }
        homeBase.requireView().type(R.id.phoneNumber, "555-0100")
        homeBase.requireView().findViewById<View>(R.id.divisionName)!!.performClick()
        activity.shown<DivisionListFragment>().requireView().pickFirstRow()
        val picked = activity.shown<HomeBaseDetailsFragment>().requireView()
        val division = picked.findViewById<MenuListItem>(R.id.divisionName)!!.getChildAt(0) as TextView
        // The phone typed before is shown again.
        idleUntil { division.text.toString() == "West Coast" && picked.findViewById<TextEntryField>(R.id.phoneNumber)!!.textField.text.toString() == "555-0100" }

        picked.findViewById<Button>(R.id.btnSubmit)!!.performClick()
        idleUntil { activity.isFinishing }

        val sent = server.places.single()
        assertEquals(listOf("Van 7", 3, "555-0100", divisionId.toInt()),
            listOf(sent["placeName"], (sent["typeId"] as Number).toInt(), sent["phoneNumber"], (sent["divisionId"] as Number).toInt()))
        val stored = runBlocking { graph.places.getAllPlaces().await() }!!.single()!!
        assertEquals("555-0100" to divisionId, stored.phoneNumber to stored.divisionId)
    }

    /** A home base's phone typed and still focused (in touch mode a tap on Submit leaves the focus there) is saved. */
    @Test
    fun aHomeBaseSPhoneStillFocusedIsSavedBySubmit() {
        inTouchMode()
        val (activity, homeBase) = details<HomeBaseDetailsFragment>(R.id.menuHomeBase)
        homeBase.requireView().findViewById<TextEntryField>(R.id.phoneNumber)!!.textField.typeStillFocused("555-0100")
        homeBase.requireView().findViewById<Button>(R.id.btnSubmit)!!.performClick()
        idleUntil { activity.isFinishing }
        assertEquals("555-0100", server.places.single()["phoneNumber"])
    }

    /** Basic info shown again: Add details, the details screen made anew shows [fields], its Save; what the backend keeps. */
    private inline fun <reified F : Fragment> PlaceActivity.savedAgain(vararg fields: Pair<Int, String>): Map<String, Any?> {
        val details = shown<BasicInfoFragment>().requireView().findViewById<Button>(R.id.btnDetails)!!
        idleUntil { details.isEnabled }
        details.performClick()
        val again = shown<F>().requireView()
        idleUntil { fields.all { (id, text) -> again.findViewById<TextEntryField>(id)!!.textField.text.toString() == text } }
        again.findViewById<Button>(R.id.btnSubmit)!!.performClick()
        idleUntil { isFinishing }
        return server.places.single()
    }

    /** A home base's phone, its up arrow, Add details again: the phone that the screen shows again is saved. */
    @Test
    fun aHomeBaseSPhoneShownAgainAfterItsUpArrowIsSaved() {
        val (activity, homeBase) = details<HomeBaseDetailsFragment>(R.id.menuHomeBase)
        homeBase.requireView().type(R.id.phoneNumber, "555-0100")
        homeBase.onMenuItemSelected(RoboMenuItem(android.R.id.home))

        assertEquals("555-0100", activity.savedAgain<HomeBaseDetailsFragment>(R.id.phoneNumber to "555-0100")["phoneNumber"])
    }

    /** A vehicle's make and year, its up arrow, Add details again: what the screen shows again is saved. */
    @Test
    fun aVehicleSDetailsShownAgainAfterItsUpArrowAreSaved() {
        val (activity, vehicle) = details<VehicleDetailsFragment>(R.id.menuVehicle)
        vehicle.requireView().type(R.id.make, "Make A")
        vehicle.requireView().type(R.id.year, "2021")
        vehicle.onMenuItemSelected(RoboMenuItem(android.R.id.home))

        val sent = activity.savedAgain<VehicleDetailsFragment>(R.id.make to "Make A", R.id.year to "2021")
        assertEquals(listOf("Make A", 2021), listOf(sent["vehicleMake"], (sent["vehicleYear"] as Number?)?.toInt()))
    }

    /** A project's phone, its division (which writes the request), the device's back twice, Add details again: saved. */
    @Test
    fun aProjectSPhoneShownAgainAfterGoingBackIsSaved() {
        val (activity, project) = details<ProjectJobDetailsFragment>(R.id.menuProjectJob)
        project.requireView().type(R.id.phoneNumber, "555-0101")
        project.requireView().findViewById<View>(R.id.divisionName)!!.performClick()
        activity.shown<DivisionListFragment>()
        activity.onBackPressedDispatcher.onBackPressed()
        activity.shown<ProjectJobDetailsFragment>()
        activity.onBackPressedDispatcher.onBackPressed()

        assertEquals("555-0101", activity.savedAgain<ProjectJobDetailsFragment>(R.id.phoneNumber to "555-0101")["phoneNumber"])
    }

    /**
     * [text] typed into the shown [F]'s field [id] (once it shows [was] again), left focused, the app sent to the background
     * and back: the field still shows it; then Save, and what the backend got.
     */
    private inline fun <reified F : Fragment> PlaceActivity.typedAsTheAppComesBack(id: Int, was: String, text: String): Map<String, Any?> {
        val field = shown<F>().requireView().findViewById<TextEntryField>(id)!!.textField
        idleUntil { field.text.toString() == was }
        field.requestFocus()
        field.setText(text)
        toBackgroundAndBack()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(text, field.text.toString())
        shown<F>().requireView().findViewById<Button>(R.id.btnSubmit)!!.performClick()
        idleUntil { isFinishing }
        return server.places.single()
    }

    /**
     * The details step of [typeButton] with [was] typed into its field [id], [step] tapped (which writes the request) and
     * its screen [S] left by the device's back; then [typedAsTheAppComesBack] with [text].
     */
    private inline fun <reified F : Fragment, reified S : Fragment> typedAgainAsTheAppComesBack(typeButton: Int, step: Int, id: Int, was: String, text: String): Map<String, Any?> {
        val (activity, first) = details<F>(typeButton)
        first.requireView().type(id, was)
        first.requireView().findViewById<View>(step)!!.performClick()
        activity.shown<S>()
        activity.onBackPressedDispatcher.onBackPressed()
        return activity.typedAsTheAppComesBack<F>(id, was, text)
    }

    /** A vehicle's make typed again after its division's pick, still focused, stays as the app goes to the background and back. */
    @Test
    fun aVehicleSMakeTypedStaysAsTheAppComesBack() = assertEquals("Make B",
        typedAgainAsTheAppComesBack<VehicleDetailsFragment, DivisionListFragment>(R.id.menuVehicle, R.id.divisionName, R.id.make, "Make A", "Make B")["vehicleMake"])

    /** The same for a project's phone after its division. */
    @Test
    fun aProjectSPhoneTypedStaysAsTheAppComesBack() = assertEquals("555-0199",
        typedAgainAsTheAppComesBack<ProjectJobDetailsFragment, DivisionListFragment>(R.id.menuProjectJob, R.id.divisionName, R.id.phoneNumber, "555-0100", "555-0199")["phoneNumber"])

    /** The same for a home base's phone after Set location (whose tap writes the request). */
    @Test
    fun aHomeBaseSPhoneTypedStaysAsTheAppComesBack() = assertEquals("555-0199",
        typedAgainAsTheAppComesBack<HomeBaseDetailsFragment, PlaceLocationFragment>(R.id.menuHomeBase, R.id.btnSetLocation, R.id.phoneNumber, "555-0100", "555-0199")["phoneNumber"])

    /** The same for the name in basic info, shown again from the request after the details step and back. */
    @Test
    fun aNameTypedAfterTheDetailsStaysAsTheAppComesBack() {
        val (activity, _) = details<VehicleDetailsFragment>(R.id.menuVehicle)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("Van 8", activity.typedAsTheAppComesBack<BasicInfoFragment>(R.id.placeName, "Van 7", "Van 8")["placeName"])
    }

    /** A new home base's people (none yet, no place to read them from): a person created there is saved with it. */
    @Test
    fun aPersonCreatedFromAHomeBaseSPeopleIsSavedWithIt() {
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.EDIT_PLACES, PermissionType.CREATE_PEOPLE))
        val (activity, homeBase) = details<HomeBaseDetailsFragment>(R.id.menuHomeBase)
        homeBase.requireView().findViewById<View>(R.id.assignedPeople)!!.performClick()
        val people = activity.shown<AssignedPeopleToPlaceFragment>()
        people.requireView().findViewById<View>(R.id.btnAddPerson)!!.performClick()
        idleUntil { people.parentFragmentManager.fragments.any { it is SelectOptionBottomSheet } }
        val options = people.parentFragmentManager.fragments.filterIsInstance<SelectOptionBottomSheet>().single().binding.optionsList
        options.performItemClick(options.getChildAt(0) ?: options, 0, 0L)
        val person = activity.shown<PersonManagementFragment>()
        idleUntil { person.binding.btnSave.visibility == View.VISIBLE }
        person.binding.etFirstName.type("Cy")
        person.binding.etLastName.type("Lee")
        idleUntil { person.binding.btnSave.isEnabled }
        person.binding.btnSave.performClick()
        idleUntil { people.isResumed && people.viewModel.exposedFilteredPeople.value?.map { it.firstName } == listOf("Cy") }
        people.onMenuItemSelected(RoboMenuItem(android.R.id.home))
        activity.shown<HomeBaseDetailsFragment>().requireView().findViewById<Button>(R.id.btnSubmit)!!.performClick()
        idleUntil { activity.isFinishing }

        val created = server.people.values.single { it["firstName"] == "Cy" }
        assertEquals(listOf((created["personId"] as Number).toInt()), (server.places.single()["personIds"] as List<*>).map { (it as Number).toInt() })
    }

    /** A photo picked in the photo sheet and cropped is uploaded once the home base is saved: the place, synced, carries its address, with no alert. */
    @Test
    fun aHomeBaseSPickedPhotoIsSavedAsThePlacesImage() {
        val (activity, homeBase) = details<HomeBaseDetailsFragment>(R.id.menuHomeBase)
        homeBase.requireView().findViewById<View>(R.id.addImage)!!.performClick()
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        app.photo.picker.tapSheetRow("Choose from gallery")
        // The gallery answers with the media store's address of a photo that it holds.
        val picked = activity.contentResolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, android.content.ContentValues())!!
        activity.contentResolver.openOutputStream(picked)!!.use { it.write(app.photo.picker.photo(30, 30).readBytes()) }
        shadowOf(activity).receiveResult(app.photo.picker.started(activity) { it.action == Intent.ACTION_PICK }, android.app.Activity.RESULT_OK, Intent().setData(picked))
        app.photo.picker.crop(activity)
        idleUntil { homeBase.requireView().findViewById<View>(R.id.placeImageEditButton)!!.isShown }

        homeBase.requireView().findViewById<Button>(R.id.btnSubmit)!!.performClick()
        idleUntil { activity.isFinishing }

        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("alert_dialog"))
        val url = server.images.keys.single()
        val sent = server.places.single()
        assertEquals(url, sent["imageUrl"])
        val sync = graph.mobileBulk.sync()
        idleUntil { runBlocking { graph.places.loadPlace((sent["placeId"] as Number).toInt())!!.imageUrl } == url }
        idleUntil { sync.isCompleted }
    }
}
