/*
 * Robolectric tests for inviting a person from their detail screen, against a stubbed backend.
 * openInvite adds two roles, creates Grace and Alan, opens Grace's detail from the people list and
 * waits until the invite screen shows its role entries and the stored address. Tests then pick a
 * role, send, and check the server's stored person, the detail's status, the success dialog and
 * error texts. The last test builds InvitePersonViewModel directly, without any screen, after
 * signing in and creating Grace.
 */
package onekey.people.invite

import android.view.View
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailActivity
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment
import com.ralvalia.mymilwaukee.people.list.PeopleListFragment
import com.ralvalia.mymilwaukee.people.management.alertTexts
import com.ralvalia.mymilwaukee.people.management.clickAlert
import com.ralvalia.mymilwaukee.people.management.names
import com.ralvalia.mymilwaukee.people.management.openPeopleList
import com.ralvalia.mymilwaukee.people.management.startedFromList
import onekey.main.legacy.MainActivity
import onekey.people.data.PersonRequest
import app.core.Result
import app.nav.invite.InvitePersonNavigationFactory
import com.ralvalia.onekey.core.util.AppResourceProvider
import coroutines.CoroutineScope2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import invite.InviteSuccessDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import stubs.backend.graph

@RunWith(RobolectricTestRunner::class)
class InvitePersonTest {

    private val server = BackendServer()
    private val graph = server.graph()
    private lateinit var main: ActivityController<MainActivity>

    @After
    fun stop() = server.close()

    /** Grace's detail (stored with [email]), from the people list's row, and the invite screen that its invite button opens. */
    private fun openInvite(email: String = "grace@example.com"): Pair<PeopleDetailActivity, InvitePersonFragment> {
        // The roles are added before openPeopleList, so the invite screen's spinner can list them.
        server.roles += mapOf("roleId" to 7, "name" to "Foreman", "avatarIndex" to 1)
        server.roles += mapOf("roleId" to 8, "name" to "Apprentice", "avatarIndex" to 2)
        main = graph.openPeopleList(PersonRequest(firstName = "Grace", lastName = "Hopper", email = email),
            PersonRequest(firstName = "Alan", lastName = "Turing", email = "alan@example.com"))
        val list = main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleListFragment
        idleUntil { list.names().size == 2 }
        // The row is found by name rather than by a fixed index; with no Grace, indexOfFirst gives
        // -1, getChildAt returns null and the click throws.
        list.binding.rvPeople.getChildAt(list.names().indexOfFirst { "Grace" in it }).performClick()
        val activity = main.startedFromList(PeopleDetailActivity::class.java)
        val detail = { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PeopleDetailFragment }
        idleUntil { detail()?.binding?.btnInvite?.visibility == View.VISIBLE }
        detail()!!.binding.btnInvite.performClick()
        val invite = { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? InvitePersonFragment }
        // The wait is for three spinner entries, although only two roles are added here, and for
        // the prefilled address; the elvis operator counts a missing fragment or adapter as 0.
        idleUntil { (invite()?.binding?.spInviteRole?.adapter?.count ?: 0) == 3 && invite()!!.binding.etInviteEmail.text.isNotEmpty() }
        return activity to invite()!!
    }

    @Test
    fun anInvitationWithARoleIsSentAndTheDetailShowsThePersonAsInvited() {
        // With the success dialog turned off, the detail shows again after sending; the next test
        // leaves it on.
        graph.educationSettings.setPersonInviteSuccessDontShowAgain(true)
        val (activity, invite) = openInvite()
        val alan = server.people.values.single { it["email"] == "alan@example.com" }
        with(invite.binding) {
            assertEquals("grace@example.com", etInviteEmail.text.toString())
            // Send stays disabled until a role is chosen; the test expects position 2 to be
            // Foreman, stored as originalRoleId 7.0.
            assertFalse(btnSendInvite.isEnabled)
            spInviteRole.setSelection(2)
            idleUntil { btnSendInvite.isEnabled }
            btnSendInvite.performClick()
        }

        val detail = { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PeopleDetailFragment }
        idleUntil { detail()?.binding?.tvStatus?.visibility == View.VISIBLE }
        val person = server.people.values.single { it["email"] == "grace@example.com" }
        assertEquals(1.0, person["inviteStatus"])
        // Alan's map, taken before sending, must still equal his record, so the invitation leaves
        // other people unchanged.
        assertEquals(alan, server.people.values.single { it["email"] == "alan@example.com" })
        assertEquals(7.0, person["originalRoleId"])
        assertEquals(View.GONE, detail()!!.binding.btnInvite.visibility)
        assertTrue(detail()!!.binding.tvBanner.visibility == View.VISIBLE)
        // Dated as the backend marks the invitation's change ("inviteStatusChanged").
        val today = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT).format(java.util.Date())
        // Waits for the prefix, then compares the whole text with today's short date in the
        // default locale.
        idleUntil { detail()!!.binding.tvStatus.text.startsWith("Invite sent") }
        assertEquals("Invite sent $today", detail()!!.binding.tvStatus.text.toString())
    }

    @Test
    fun whileTheInviteSuccessIsStillShownASentInvitationOpensIt() {
        val (activity, invite) = openInvite()
        invite.binding.spInviteRole.setSelection(1)
        idleUntil { invite.binding.btnSendInvite.isEnabled }
        invite.binding.btnSendInvite.performClick()

        // The success dialog is looked for in the activity's fragments and in the invite
        // fragment's child fragments.
        val shown = { (activity.supportFragmentManager.fragments + invite.childFragmentManager.fragments).any { it is InviteSuccessDialogFragment } }
        idleUntil { shown() }
        assertTrue(shown())
        assertEquals(1.0, server.people.values.single { it["email"] == "grace@example.com" }["inviteStatus"])
    }

    @Test
    fun aStoredAddressThatIsNoEmailAddressIsShownAndKeepsSendOff() {
        // "grace@example" has no dot after the @, so once a role is chosen the screen shows the
        // error and keeps Send disabled.
        val (_, invite) = openInvite("grace@example")
        invite.binding.spInviteRole.setSelection(1)

        idleUntil { invite.binding.tvInviteError.text.toString() == "Enter a valid e-mail address." }
        assertFalse(invite.binding.btnSendInvite.isEnabled)
    }

    @Test
    fun anInvitationOfAPersonThatTheBackendNoLongerHoldsShowsThatTheyAreNotFound() {
        val (activity, invite) = openInvite()
        invite.binding.spInviteRole.setSelection(1)
        idleUntil { invite.binding.btnSendInvite.isEnabled }
        // First the role is gone: the backend's own words are shown, on the dialog and under the address.
        server.roles.clear()
        invite.binding.btnSendInvite.performClick()
        // alertTexts is wrapped in runCatching, so a failure while no alert is shown counts as no
        // texts.
        idleUntil { "No such role." in runCatching { alertTexts() }.getOrDefault(emptyList()) }
        idleUntil { invite.binding.tvInviteError.text.toString() == "No such role." }
        clickAlert("OK")

        // With no people left on the server, the second send gets the not-found answer.
        server.people.clear()
        invite.binding.btnSendInvite.performClick()

        idleUntil { "This person could not be found." in runCatching { alertTexts() }.getOrDefault(emptyList()) }
        assertTrue("This person could not be found." in alertTexts())
    }

    @Test
    fun aResentInvitationStartsFromTheRoleThePersonWasInvitedWithEvenTheLastOne() {
        server.roles += mapOf("roleId" to 7, "name" to "Foreman", "avatarIndex" to 1)
        server.roles += mapOf("roleId" to 8, "name" to "Apprentice", "avatarIndex" to 2)
        val grace = runBlocking {
            graph.accountService.register("admin@example.com", "Secret-1", null)
            graph.signInUseCase.execute("admin@example.com", "Secret-1")
            val created = (graph.persons.createPerson(PersonRequest(firstName = "Grace", lastName = "Hopper", email = "grace@example.com")).await() as Result.Success).data
            graph.persons.fetchPersonsInRange(created.id, 7)
            created
        }
        // Built with a Default-dispatcher scope, the app's resources and the graph's sources, for
        // Grace's id.
        val invite = InvitePersonViewModel(CoroutineScope2(Dispatchers.Default), AppResourceProvider(RuntimeEnvironment.getApplication()),
            graph.persons, graph.roles, graph.educationSettings, InvitePersonNavigationFactory.get(), graph.userProfileSource, grace.id)
        // onResume runs inside runBlocking, so the checks follow it.
        runBlocking { invite.onResume() }

        // Foreman is the last of the roles by name.
        assertEquals(7L, invite.selectedRole?.id)
        // The invite button is enabled because a role is already selected.
        assertTrue((invite.viewState as invitestate.InvitePersonViewState).inviteButtonEnabled)
    }
}
