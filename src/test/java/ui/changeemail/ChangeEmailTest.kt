/*
 * Covers changing a person's e-mail address from the people screens against a BackendServer that
 * holds two people. openChangeEmail marks the first person as an account holder at the server,
 * refreshes that in the app and opens the person from the people list. It then goes through the
 * admin-credentials alert into the change-email screen. The tests check that a valid address and
 * password carry the new address back to the person screen and, on save, to the server for that
 * person alone. They also check that a change made on the account profile is not taken by a person
 * screen opened afterwards, and that an invalid address keeps Change disabled with no check mark.
 */
package ui.changeemail

import stubs.backend.graph
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailActivity
import com.ralvalia.mymilwaukee.people.list.PeopleListFragment
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment
import com.ralvalia.mymilwaukee.people.management.alertTexts
import com.ralvalia.mymilwaukee.people.management.clickAlert
import com.ralvalia.mymilwaukee.people.management.editFromDetail
import com.ralvalia.mymilwaukee.people.management.idle
import com.ralvalia.mymilwaukee.people.management.names
import com.ralvalia.mymilwaukee.people.management.openPeopleList
import com.ralvalia.mymilwaukee.people.management.startedFromList
import com.ralvalia.mymilwaukee.people.management.type
import android.view.View
import onekey.settings.accountprofile.AccountProfileFragment
import onekey.settings.activity.SettingsActivity
import onekey.settings.main.SettingsFragment
import kotlinx.coroutines.runBlocking
import onekey.people.data.PersonRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangeEmailTest {

    private val server = stubs.backend.BackendServer()
    private val graph = server.graph()
    /**
     * Two people, so what a test changes for one can be told apart from the record it must leave
     * alone.
     */
    private val grace = PersonRequest(firstName = "Grace", lastName = "Hopper", email = "grace@example.com")
    private val alan = PersonRequest(firstName = "Alan", lastName = "Turing", email = "alan@example.com")

    @After
    fun stop() = server.close()

    /**
     * An admin opens an account holder from the people list; the person screen's e-mail asks for the admin's
     * credentials first, and its OK opens the change-email screen over the person screen.
     */
    private fun openChangeEmail(): Triple<PeopleDetailActivity, PersonManagementFragment, ChangeEmailFragment> {
        val main = graph.openPeopleList(grace, alan)
        // The server keys people by id; the first person's id is found by e-mail.
        val id = server.people.entries.single { it.value["email"] == grace.email }.key
        // The account flag is added at the server and then pulled into the app by updatePerson,
        // before the list is read.
        server.people[id] = server.people[id]!! + ("hasAccountUserId" to true)
        // await blocks until the update is done, so the app's copy holds the flag when the person
        // screen opens.
        runBlocking { graph.persons.updatePerson(id, grace).await() }
        val list = main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleListFragment
        // Both names listed means the list has loaded; the row index comes from names(), so the
        // first person's row is clicked whatever its position.
        idleUntil { list.names().size == 2 }
        list.binding.rvPeople.getChildAt(list.names().indexOfFirst { "Grace" in it }).performClick()
        val activity = main.startedFromList(PeopleDetailActivity::class.java)
        val person = activity.editFromDetail()
        // The e-mail button is tapped only once it is enabled.
        idleUntil { person.binding.btnEmail.isEnabled }

        person.binding.btnEmail.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("alert_dialog") != null }
        // The alert asks for the admin's credentials before any change screen opens.
        assertTrue("Before we can change your team member's e-mail address, we need to verify your admin credentials." in alertTexts())
        clickAlert("OK")
        idleUntil { activity.supportFragmentManager.fragments.any { it is ChangeEmailFragment } }
        return Triple(activity, person, activity.supportFragmentManager.fragments.filterIsInstance<ChangeEmailFragment>().single())
    }

    @Test
    fun aNewAddressAndThePasswordReachThePersonScreenAndAreSaved() {
        val (activity, person, screen) = openChangeEmail()
        // Kept to compare at the end, showing the save left the other person's record as it was.
        val alanStored = server.people.values.single { it["email"] == alan.email }
        val binding = screen.binding
        assertEquals("Change e-mail address", binding.toolbar.title)

        binding.txtEmail.setText("grace.new@example.com")
        binding.password.setText("Secret-1")
        // Change becomes enabled once both fields hold acceptable input.
        idleUntil { binding.change.isEnabled }
        binding.change.performClick()
        idleUntil { person.binding.btnEmailValue.text.toString() == "grace.new@example.com" }
        assertEquals("grace.new@example.com", person.binding.btnEmailValue.text.toString())
        // The change screen has closed back to the person screen, which shows the new address.
        assertTrue(activity.supportFragmentManager.fragments.none { it is ChangeEmailFragment })

        person.binding.btnSave.performClick()
        // Saving finishes the person activity, and the server then holds the new address.
        idleUntil { activity.isFinishing }
        assertEquals("grace.new@example.com", server.people.values.single { it["firstName"] == "Grace" }["email"])
        assertEquals(alanStored, server.people.values.single { it["firstName"] == "Alan" })
    }

    /** The account profile's own change of address, left untaken there, reaches no person screen opened after it. */
    @Test
    fun anAddressChangedOnTheAccountProfileIsNotTakenByAPersonScreenOpenedNext() {
        val main = graph.openPeopleList(grace, alan)
        // Goes to Settings, then the account profile, and changes the admin's own address there.
        main.get().findViewById<View>(R.id.main_settings)!!.performClick()
        idleUntil { main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SettingsFragment }
        (main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SettingsFragment).binding.btnAccountSettings.performClick()
        val settings = main.startedFromList(SettingsActivity::class.java)
        idleUntil { settings.supportFragmentManager.fragments.any { it is AccountProfileFragment && it.view != null } }
        settings.findViewById<View>(R.id.arrowButton1)!!.performClick()
        idleUntil { settings.supportFragmentManager.fragments.any { it is ChangeEmailFragment && it.view != null } }
        settings.supportFragmentManager.fragments.filterIsInstance<ChangeEmailFragment>().single().binding.run {
            txtEmail.setText("admin.new@example.com")
            password.setText("Secret-1")
            idleUntil { change.isEnabled }
            change.performClick()
        }
        // idle() lets the profile's change settle before the main activity is brought back.
        idle()
        // restart and resume bring the main activity back to the front, as when leaving the
        // settings.
        main.restart().resume()

        // This button leads to the people list, as the wait below expects.
        main.get().binding.mainRecentItems.performClick()
        idleUntil { (main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PeopleListFragment)?.names()?.size == 2 }
        val list = main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleListFragment
        list.binding.rvPeople.getChildAt(list.names().indexOfFirst { "Grace" in it }).performClick()
        val activity = main.startedFromList(PeopleDetailActivity::class.java)
        val person = activity.editFromDetail()
        // Editing the last name rather than the e-mail makes the save send the person with
        // whatever address the screen holds.
        idleUntil { person.binding.etFirstName.textField.text.toString() == "Grace" }
        person.binding.etLastName.type("Brewster Hopper")
        idleUntil { person.binding.btnSave.isEnabled }
        person.binding.btnSave.performClick()
        // Waits first for the server to hold the new last name, then for the activity to finish.
        idleUntil { server.people.values.any { it["lastName"] == "Brewster Hopper" } }
        idleUntil { activity.isFinishing }

        // The first person kept their own address, so the one entered on the account profile was
        // not taken by this screen.
        assertEquals("grace@example.com", server.people.values.single { it["firstName"] == "Grace" }["email"])
    }

    @Test
    fun anInvalidAddressKeepsChangeOffAndShowsNoCheckMark() {
        val (_, _, screen) = openChangeEmail()
        val binding = screen.binding

        // The domain has no dot, so the address counts as invalid.
        binding.txtEmail.setText("grace.new@example")
        binding.password.setText("Secret-1")
        // Idling lets the validation run before Change is checked.
        idle()

        assertFalse(binding.change.isEnabled)
        // Index 2 is the field's right-hand compound drawable, where the check mark goes; a valid
        // address fills it.
        assertNull(binding.txtEmail.compoundDrawables[2])
        binding.txtEmail.setText("grace.new@example.com")
        idleUntil { binding.change.isEnabled }
        assertTrue(binding.change.isEnabled)
        assertNotNull(binding.txtEmail.compoundDrawables[2])
    }
}
