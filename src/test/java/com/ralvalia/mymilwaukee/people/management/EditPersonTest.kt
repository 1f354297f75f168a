/*
 * Robolectric tests that drive the Compose edit person screen, opened from a person's detail,
 * against a local BackendServer whose in-memory people map is read after each save. The graph's
 * field initializer points the app at that server and turns the switch on before any screen opens.
 * editGrace adds two people, opens Grace's detail and its edit screen, and waits until her state
 * has loaded. The helpers walk the Compose semantics trees inside the fragment's views and call
 * SetText and OnClick actions directly, so nothing relies on layout or touch.
 */
package com.ralvalia.mymilwaukee.people.management

import app.signin.remade
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.signin.dialogTexts
import app.photo.picker.tapSheetRow
import app.signin.idleUntil
import app.signin.nodes
import app.signin.views
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailActivity
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import division.DivisionListFragment
import kotlinx.coroutines.runBlocking
import onekey.people.data.PersonRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import ui.changeemail.ChangeEmailFragment

/** The new edit person screen, which a person's detail opens while the local switch new_edit_person_enabled is on. */
@RunWith(RobolectricTestRunner::class)
class EditPersonTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own backend with empty
     * maps.
     */
    private val server = BackendServer()
    /**
     * commit writes synchronously, so the base URL and the switch are stored before the first
     * activity reads them.
     */
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).putBoolean("new_edit_person_enabled", true).commit()
    }

    @After
    fun stop() = server.close()

    /** Grace's edit screen, from the edit button of the detail that her row in the people list opens; [account]: she has one. */
    private fun editGrace(grace: PersonRequest = PersonRequest(firstName = "Grace", lastName = "Hopper"), account: Boolean = false): Pair<PeopleDetailActivity, EditPersonFragment> {
        // Ada lists before Grace, so Grace is row 1. Ada's address is the taken e-mail in the
        // refusal test.
        val main = graph.openPeopleList(PersonRequest(firstName = "Ada", lastName = "Lovelace", email = "ada@example.com"), grace)
        if (account) {
            // single throws unless exactly one stored person is named Grace. The account flag is
            // set only in the backend map, and the update is awaited before her row is tapped.
            val id = server.people.entries.single { it.value["firstName"] == "Grace" }.key
            server.people[id] = server.people[id]!! + ("hasAccountUserId" to true)
            runBlocking { graph.persons.updatePerson(id, grace).await() }
        }
        // Named in full because PeopleListFragment is not imported here.
        val list = main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as com.ralvalia.mymilwaukee.people.list.PeopleListFragment
        // names() measures and lays out the list first; without that the list would have no child
        // views to count.
        idleUntil { list.names().size == 2 }
        // Row 1 is Grace's row.
        list.binding.rvPeople.getChildAt(1).performClick()
        // Pauses and stops the main screen, then builds the detail activity from the intent the
        // list started.
        val activity = main.startedFromList(PeopleDetailActivity::class.java)
        // btnEdit is reached through the binding, which needs the detail's view to exist.
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PeopleDetailFragment)?.view != null }
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleDetailFragment).binding.btnEdit.performClick()
        // Her initials show once the screen has her state, whose handlers take what is typed and tapped.
        idleUntil { activity.screen()?.field("last_name_et")?.text() == "Hopper" && activity.screen()!!.nodes().any { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "GH" } == true || node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("GH") == true } }
        // Reads the screen again rather than reusing a value from the wait.
        return activity to activity.screen()!!
    }

    /**
     * Null once the screen has closed, which the tests use as the sign that a save finished. It is
     * also null if two edit screens exist.
     */
    private fun PeopleDetailActivity.screen() = supportFragmentManager.fragments.filterIsInstance<EditPersonFragment>().singleOrNull()

    /**
     * Returns an empty list while the fragment has no view. Otherwise it collects every Compose
     * root in the view tree and flattens their semantics nodes.
     */
    private fun EditPersonFragment.nodes() = view?.let { views(it) }.orEmpty().filterIsInstance<RootForTest>()
        .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }

    /**
     * Null when no node has the tag, as for email_et on an account holder.
     */
    private fun EditPersonFragment.field(tag: String) = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /**
     * Only text fields carry EditableText, so other nodes give null.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.EditableText)?.text

    /**
     * Throws if the tag is missing, failing the test at the line that typed.
     */
    private fun EditPersonFragment.type(tag: String, text: String) =
        field(tag)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    /**
     * Needs an exact match with one of a node's texts; a substring does not count.
     */
    private fun EditPersonFragment.shows(text: String) = nodes().any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    /** Taps the innermost clickable that shows [text] (a row by its label). */
    private fun EditPersonFragment.tap(text: String) = nodes().last { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
        nodes(node).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true } }
        .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Takes the first clickable whose subtree has a description containing "Save". An outer
     * clickable holding such a node would be picked ahead of the button itself.
     */
    private fun EditPersonFragment.save() {
        nodes().first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            nodes(node).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Save") == true } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aPersonEditedOnTheNewScreenIsSavedAndTheScreenCloses() {
        // Defaults: no account and no picture.
        val (activity, screen) = editGrace()
        screen.type("last_name_et", "Brewster Hopper")
        screen.type("phone_num_et", "555 0199")
        screen.type("employee_id_et", "E-42")
        // Waits only for the last field; the calls before it went through the same handlers, so
        // save sees all three values.
        idleUntil { screen.field("employee_id_et")?.text() == "E-42" }
        screen.save()

        // Closing is shown by the screen leaving the fragment manager, not by the activity
        // finishing.
        idleUntil { activity.screen() == null }
        assertEquals("Brewster Hopper", server.people.values.single { it["firstName"] == "Grace" }["lastName"])
        assertEquals("555 0199", server.people.values.single { it["firstName"] == "Grace" }["phone"])
        assertEquals("E-42", server.people.values.single { it["firstName"] == "Grace" }["employeeId"])
        assertEquals(null, server.people.values.single { it["firstName"] == "Grace" }["imageUrl"]) // no picture: none sent, not "" (removed)
        assertEquals(null, activity.screen())
        // Back on her detail, which shows her as saved.
        val detail = { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PeopleDetailFragment }
        // First name, one space, then the new last name.
        idleUntil { detail()?.binding?.tvName?.text.toString() == "Grace Brewster Hopper" }
    }

    @Test
    fun aDivisionPickedFromItsRowIsSaved() {
        val (activity, screen) = editGrace()
        // Added after the screen opened; the division list loads it when it is opened.
        runBlocking { graph.divisions.addDivision("West Coast").await() }
        screen.tap("Division")
        idleUntil { activity.supportFragmentManager.fragments.any { it is DivisionListFragment && it.view != null } }
        val divisions = activity.supportFragmentManager.fragments.filterIsInstance<DivisionListFragment>().single()
        idleUntil { divisions.binding.rvItems.adapter!!.itemCount == 1 }
        divisions.binding.rvItems.run {
            // Without a measure and layout the recycler creates no children, and getChildAt(0)
            // would be null.
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 2000)
            getChildAt(0).performClick()
        }
        // The pick shows on the edit screen before any save.
        idleUntil { activity.screen()?.shows("West Coast") == true }
        activity.screen()!!.save()

        idleUntil { activity.screen() == null }
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PeopleDetailFragment)?.binding?.tvDivision?.text.toString() == "West Coast" } // her detail, read again
        // Numbers in request bodies are kept as Double in the backend map, so the Int key is
        // converted before comparing.
        assertEquals(server.divisions.keys.single().toDouble(), server.people.values.single { it["firstName"] == "Grace" }["divisionId"])
    }

    /** An account holder's e-mail: its row asks for the admin's credentials, and the change-email screen's answer is saved. */
    @Test
    fun aNewEmailFromTheChangeEmailScreenIsSavedWithTheAdminsPassword() {
        val (activity, screen) = editGrace(account = true)
        // An account holder's e-mail is a row to tap, not a text field.
        idleUntil { screen.field("email_et") == null }
        screen.tap("E-mail")
        val notice = "Before we can change your team member's e-mail address, we need to verify your admin credentials."
        idleUntil { notice in dialogTexts() }
        assertTrue(notice in dialogTexts())
        // clickAlert also idles the main looper, so the change-email screen can start opening.
        clickAlert("OK")
        idleUntil { activity.supportFragmentManager.fragments.any { it is ChangeEmailFragment && it.view != null } }
        val change = activity.supportFragmentManager.fragments.filterIsInstance<ChangeEmailFragment>().single().binding
        change.txtEmail.setText("grace.new@example.com")
        change.password.setText("Secret-1")
        // Change is enabled only once both the address and the password are filled in.
        idleUntil { change.change.isEnabled }
        change.change.performClick()
        // The new address is shown on the edit screen but is not yet saved.
        idleUntil { activity.screen()?.shows("grace.new@example.com") == true }
        activity.screen()!!.save()

        // The stand-in takes an account holder's new e-mail only with the signed-in admin's password.
        idleUntil { activity.screen() == null }
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PeopleDetailFragment)?.binding?.tvEmail?.text.toString() == "grace.new@example.com" } // her detail, read again
        assertEquals("grace.new@example.com", server.people.values.single { it["firstName"] == "Grace" }["email"])
    }

    /** The change button offers to remove a stored picture; the save sends the removed marker (""). */
    @Test
    fun aRemovedPictureIsSavedAsRemoved() {
        // The picture is never stored at that address; only a non-empty imageUrl is needed to
        // offer removal.
        val (activity, screen) = editGrace(PersonRequest(firstName = "Grace", lastName = "Hopper", imageUrl = server.baseUrl + "images/grace.png"))
        screen.tap("Change")
        // Picks the row in the photo sheet that the Change tap opened.
        tapSheetRow("Remove image")
        screen.save()

        idleUntil { activity.screen() == null }
        // An empty description marks the picture as gone from her detail.
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PeopleDetailFragment)?.binding?.ivProfile?.contentDescription == "" } // her detail, read again
        assertEquals("", server.people.values.single { it["firstName"] == "Grace" }["imageUrl"])
    }

    @Test
    fun anInvalidOrTakenEmailIsShownNotSavedAndABackendRefusalKeepsTheScreen() {
        val (activity, screen) = editGrace()
        // An address with no "@" fails the screen's own check, so the save shows a dialog instead
        // of sending.
        screen.type("email_et", "grace.example.com")
        idleUntil { screen.field("email_et")?.text() == "grace.example.com" }
        screen.save()
        idleUntil { "The e-mail field contains an invalid e-mail address." in dialogTexts() }
        assertTrue("The e-mail field contains an invalid e-mail address." in dialogTexts())
        clickAlert("OK")

        // Ada's address is taken, so the screen refuses it.
        screen.type("email_et", "ada@example.com")
        screen.save()
        idleUntil { "E-mail already in use on this account" in dialogTexts() }
        assertTrue("E-mail already in use on this account" in dialogTexts())
        clickAlert("OK")

        // What the backend refuses shows its message and the screen stays (the stand-in refuses an empty first name).
        screen.type("email_et", "")
        // The e-mail was emptied first, so the local e-mail checks let this save reach the
        // backend.
        screen.type("first_name_et", "")
        idleUntil { screen.field("first_name_et")?.text() == "" }
        screen.save()
        idleUntil { "A first name is required." in dialogTexts() }
        assertTrue("A first name is required." in dialogTexts())
        // The refused save leaves the screen open.
        assertFalse(activity.screen() == null)
        // None of the three saves changed her stored e-mail, which was never set when she was
        // created.
        assertEquals(null, server.people.values.single { it["firstName"] == "Grace" }["email"])
    }

    /** Made again from its saved state (after a rotation, or the end of its process), the screen edits the same person. */
    @Test
    fun theScreenIsMadeAgainFromItsSavedState() {
        // remade rebuilds the activity from its saved state.
        val again = remade(editGrace().first)
        // The rebuilt screen loads the same person, so her last name shows again.
        idleUntil { again.screen()?.field("last_name_et")?.text() == "Hopper" }
    }
}
