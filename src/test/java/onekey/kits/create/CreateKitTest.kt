/*
 * Tests creating a kit through Robolectric against a stub backend. Each test first calls
 * openCreateKit, which grants a role that may create items, taps Kits and then its add button, and
 * returns the activity with the shown create form. The tests then work the form's fields and
 * buttons. They check the view model's request, the buttons' enabled state, the stored kits, the
 * started activity and the dialog texts. Work is posted off the test's thread, so every outcome is
 * awaited with idleUntil before it is asserted.
 */
package onekey.kits.create

import app.signin.signedInMain
import android.widget.Button
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import app.places.search.PlaceListFragment
import app.signin.idleUntil
import app.signin.inTouchMode
import app.signin.typeStillFocused
import app.signin.toBackgroundAndBack
import com.ralvalia.mymilwaukee.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import onekey.inventory.list.NDKitListFragment
import onekey.kits.activity.ChangeItemsActivity
import onekey.kits.change.items.ChangeItemsFragment
import onekey.main.legacy.MainActivity
import onekey.places.data.place
import org.junit.After
import app.barcode.ScanBarcodeFragment
import com.google.zxing.BarcodeFormat
import stubs.camera.codePicture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import onekey.settings.main.dialogNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph

/** Creating a kit from the main screen's Kits destination, by its add button. */
@RunWith(RobolectricTestRunner::class)
class CreateKitTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own server and a graph
     * wired to it.
     */
    private val server = BackendServer()
    private val graph = server.graph()

    /**
     * Runs after each test and closes that test's server.
     */
    @After
    fun stop() = server.close()

    /** Signed in with a role that may add kits: Kits, then its add button, opens the create-kit screen. */
    private fun openCreateKit(): Pair<MainActivity, CreateKitFragment> {
        // The grant is keyed by the signed-in account's address; the wait below needs it to reach
        // the role permissions.
        server.permissions["ann@example.com"] = mapOf("roleName" to "Crew", "permissions" to listOf("CREATE_ITEMS"))
        val main = graph.signedInMain().get()
        // The add button is tapped only after the permissions report that kits may be added.
        idleUntil { graph.rolePermissions.canAddKit() }
        main.findViewById<Button>(R.id.main_kits)!!.performClick()
        idleUntil { main.supportFragmentManager.fragments.any { it is NDKitListFragment } }
        main.findViewById<Button>(R.id.btnAddKit)!!.performClick()
        // Waits for the form's view as well, because callers use its binding right away.
        idleUntil { main.supportFragmentManager.fragments.any { it is CreateKitFragment && it.view != null } }
        // single() fails if there is no form or more than one.
        return main to main.supportFragmentManager.fragments.filterIsInstance<CreateKitFragment>().single()
    }

    /** Types into a field as a person does: it takes the focus, gets the text, and the next field takes the focus. */
    private fun CreateKitFragment.type(number: String, name: String) = with(binding) {
        // Each field takes the focus before it gets its text. The notes field takes the focus
        // last, so the name field has been left just as the number field was.
        serialNumber.requestFocus()
        serialNumber.setText(number)
        kitName.requestFocus()
        kitName.setText(name)
        note.getEtNotesField().requestFocus()
    }

    @Test
    fun aSavedKitShowsInTheKitList() {
        // Touch mode is set before the screen opens.
        inTouchMode()
        runBlocking {
            // The only stored place, so the picker below shows exactly one row.
            graph.places.insertPlaceEntity(place(5, "Garage"))
        }
        val (main, screen) = openCreateKit()
        // The notes field shows its label through its own tvLabel view.
        assertEquals("Notes", screen.binding.note.findViewById<android.widget.TextView>(R.id.tvLabel)!!.text.toString())
        // A photo, as the photo choices hand it to the screen once picked.
        screen.viewModel.onPlaceNameChanged(java.io.File(main.cacheDir, "kit.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path)
        screen.type("K-7", "Framing kit")
        // Its place, picked in the place picker.
        screen.binding.place.performClick()
        idleUntil { main.supportFragmentManager.fragments.any { it is PlaceListFragment && it.view != null } }
        // The picker's rows are in its rvItems list.
        val places = main.supportFragmentManager.fragments.filterIsInstance<PlaceListFragment>().single().requireView().findViewById<RecyclerView>(R.id.rvItems)!!
        idleUntil { places.childCount == 1 }
        // Taps the single row, the "Garage" place stored above.
        places.getChildAt(0).performClick()
        idleUntil { screen.binding.place.buttonValue == "Garage" }
        idleUntil { screen.binding.save.isEnabled }
        // The notes keep the focus as Save is tapped.
        screen.binding.note.getEtNotesField().typeStillFocused("Under the sink")

        // The notes field still has the focus here, so Save has to keep its text.
        screen.binding.save.performClick()
        // After a save the form leaves the fragment manager.
        idleUntil { main.supportFragmentManager.fragments.none { it is CreateKitFragment } }
        assertTrue(main.supportFragmentManager.fragments.none { it is CreateKitFragment })

        val list = main.findViewById<ListView>(R.id.lvKits)!!
        idleUntil { list.adapter?.count == 1 }
        // A list row joins the number and the name with a space: "K-7" and "Framing kit" give "K-7
        // Framing kit".
        assertEquals("K-7 Framing kit", list.adapter.getItem(0))
        // The placeId 5 comes from the place picked in the picker.
        assertEquals(listOf(Triple("K-7", "Framing kit", 5L)), runBlocking { graph.kits.observeKits().first() }.map { Triple(it.kitNumber, it.kitName, it.placeId) })
        // The kit's photo address is the only image key the server holds, so the picked file was
        // uploaded once.
        assertEquals(server.images.keys.single(), runBlocking { graph.kits.observeKits().first() }.single().imageUrl)
        assertEquals("Under the sink", runBlocking { graph.kits.observeKits().first() }.single().notes)
    }

    @Test
    fun saveAndAddItemsOpensTheNewKitsItems() {
        inTouchMode()
        val (main, screen) = openCreateKit()
        screen.type("K-8", "Plumbing kit")
        // The notes keep the focus as Save and add is tapped.
        screen.binding.note.getEtNotesField().typeStillFocused("Under the sink")
        // No place is picked in this test, and Save and add still becomes enabled.
        idleUntil { screen.binding.saveAndAdd.isEnabled }

        screen.binding.saveAndAdd.performClick()
        // Waits until an activity has been started, without taking it from the queue.
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }

        val kit = runBlocking { graph.kits.observeKits().first() }.single()
        assertEquals(listOf("K-8", "Under the sink"), listOf(kit.kitNumber, kit.notes))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ChangeItemsActivity::class.java.name, started.component!!.className)
        val changeItems = Robolectric.buildActivity(ChangeItemsActivity::class.java, started).setup().get()
        // The started intent carries the new kit's id under the activity's BUNDLE_KEY; the default
        // of -1 makes a missing extra fail.
        assertEquals(kit.id, started.getLongExtra(changeItems.BUNDLE_KEY.key, -1))
        idleUntil { changeItems.supportFragmentManager.fragments.filterIsInstance<ChangeItemsFragment>().any { it.view != null } }
        // The create form closes as the items screen opens.
        idleUntil { main.supportFragmentManager.fragments.none { it is CreateKitFragment } }
        assertTrue(main.supportFragmentManager.fragments.none { it is CreateKitFragment })
    }

    /** A name typed into the form, its field still focused, stays as the app goes to the background and back. */
    @Test
    fun aNameTypedStaysAsTheAppComesBack() {
        val (main, screen) = openCreateKit()
        // The form is resumed before anything is typed, so the trip below starts from a resumed
        // screen.
        idleUntil { screen.isResumed }
        // Unlike type(), the focus stays on the name field.
        with(screen.binding) { serialNumber.requestFocus(); serialNumber.setText("K-1"); kitName.requestFocus(); kitName.setText("Framing kit") }

        main.toBackgroundAndBack()
        // The resume's form, posted from the view model's thread, may come after the last one shown again.
        idleUntil { screen.isResumed && screen.binding.kitName.text.toString() == "Framing kit" }
        // The view model's request keeps the name as well as the field.
        assertEquals("Framing kit", screen.viewModel.request.kitName)
    }

    /** The kit number's scan: the code that the camera reads is the form's kit number, and the scan goes back to the form. */
    @Test
    fun aScannedCodeIsTheKitsNumber() {
        val (main, screen) = openCreateKit()
        screen.binding.scanSerialNumber.performClick()
        // The camera picture is shown only once the scanner is resumed.
        idleUntil { main.supportFragmentManager.fragments.any { it is ScanBarcodeFragment && it.isResumed } }
        graph.camera.show(codePicture(BarcodeFormat.CODE_128, "K-9"))

        // The scanner must be gone and the request must hold the read code.
        idleUntil { main.supportFragmentManager.fragments.none { it is ScanBarcodeFragment } && screen.viewModel.request.kitNumber == "K-9" }
        // The field shows the code after the request holds it.
        idleUntil { screen.binding.serialNumber.text.toString() == "K-9" }
    }

    @Test
    fun aKitWithoutANameOrNumberCantBeSaved() {
        val (_, screen) = openCreateKit()
        screen.type("K-7", "Framing kit")
        idleUntil { screen.binding.save.isEnabled }
        // A name of one space disables Save, so a blank name counts as missing.
        screen.type("K-7", " ")
        idleUntil { !screen.binding.save.isEnabled }
        screen.type(" ", "Framing kit")
        // The request must hold the name again before the buttons are read, so the disabled state
        // comes from the blank number alone.
        idleUntil { screen.viewModel.request.kitName == "Framing kit" }

        assertFalse(screen.binding.save.isEnabled)
        assertFalse(screen.binding.saveAndAdd.isEnabled)
    }

    /** Leaving by the up button: the check for anything entered. */
    @Test
    fun anUntouchedFormClosesAtOnceAndATypedNameIsOnlyDroppedAfterDiscard() {
        val (main, untouched) = openCreateKit()
        // Returns null when no form is shown; single fails on more than one.
        fun form() = main.supportFragmentManager.fragments.filterIsInstance<CreateKitFragment>().singleOrNull()
        // Nothing was entered, so up closes the form without a dialog.
        untouched.onMenuItemSelected(RoboMenuItem(android.R.id.home))
        idleUntil { form() == null }

        // The kit list is still shown, so its add button opens a new form.
        main.findViewById<Button>(R.id.btnAddKit)!!.performClick()
        idleUntil { form()?.view != null }
        val screen = form()!!
        screen.binding.kitName.requestFocus()
        screen.binding.kitName.setText("Framing kit")
        // The focus moves to the number field, so the name field has been left.
        screen.binding.serialNumber.requestFocus()
        // Waits for the name to reach the request, so the up check sees it.
        idleUntil { screen.viewModel.request.kitName == "Framing kit" }
        screen.onMenuItemSelected(RoboMenuItem(android.R.id.home))
        idleUntil { "Discard" in dialogNodes().texts() }
        // Title, message, then the two buttons, in the order the dialog's nodes are read.
        assertEquals(listOf("Discard changes?", "The kit you entered isn't saved.", "Cancel", "Discard"), dialogNodes().texts())
        assertTrue(form() != null)
        // Cancel closes only the dialog and keeps the form and its text.
        tap(dialogNodes(), "Cancel")
        idleUntil { "Discard" !in dialogNodes().texts() }
        assertTrue(form() != null)

        screen.onMenuItemSelected(RoboMenuItem(android.R.id.home))
        idleUntil { "Discard" in dialogNodes().texts() }
        // Discard closes the form; the check below finds no kit stored.
        tap(dialogNodes(), "Discard")
        idleUntil { form() == null }
        assertTrue(runBlocking { graph.kits.observeKits().first() }.isEmpty())
    }
}
