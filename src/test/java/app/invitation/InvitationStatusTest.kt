/*
 * Checks that signing in with a pending invitation shows that invitation's team in the pending
 * invite screen once, then closes. The server holds an invitation for the account, and the
 * education flag is set before sign-in. After sign-in, the test builds the activity that the main
 * screen started and waits for the status fragment. It then reads the team name, checks the flag
 * was cleared, and taps close.
 */
package app.invitation

import android.widget.TextView
import app.education.shouldShowNewUserInviteEducation
import app.invitation.ui.InvitationStatusFragment
import app.signin.idleUntil
import app.signin.signInToMain
import com.ralvalia.mymilwaukee.R
import kotlinx.coroutines.runBlocking
import onekey.people.invite.pendinginvite.PendingInviteActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph

/**
 * Signing in with a pending invitation while the new user's invite education is still to be shown opens the
 * pending invite (navigation5.MainNavigator.navigateToAcceptedInvitation) with the invitation status. No code
 * sets that setting, so the test stores it as an earlier run would have left it.
 */
@RunWith(RobolectricTestRunner::class)
class InvitationStatusTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun signInWithAPendingInvitationShowsItsTeamOnceAndCloses() {
        // The invitation is keyed by the email that signs in below. Its accountId "Acme" is what
        // the team name field is expected to show.
        server.invitations["ann@example.com"] = mapOf("status" to 1, "accountId" to "Acme", "companyName" to "ann@example.com",
            "hasSentInvite" to false, "invitesSentCount" to 1, "isAdmin" to false, "memberCount" to 3)
        graph.educationSettings.shouldShowNewUserInviteEducation = true
        // Registers the account on the stub backend, so the sign-in below has an account to find.
        runBlocking { graph.accountService.register("ann@example.com", "Secret-1", null) }
        val main = signInToMain("ann@example.com", "Secret-1")
        // Robolectric does not launch activities that another one starts. The started intent is
        // taken from the main screen and built into a running activity by hand.
        val activity = Robolectric.buildActivity(PendingInviteActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil { activity.supportFragmentManager.fragments.any { it is InvitationStatusFragment } }

        // single() fails if there is no status fragment or more than one.
        val status = activity.supportFragmentManager.fragments.filterIsInstance<InvitationStatusFragment>().single().requireView()
        assertEquals("Acme", status.findViewById<TextView>(R.id.teamName)!!.text.toString())
        // The flag is false once the status has been shown, which is what keeps the invitation
        // from opening again on a later sign-in.
        assertFalse(graph.educationSettings.shouldShowNewUserInviteEducation)

        // Tapping close must finish the pending invite activity. The wait below ends only when it
        // does.
        status.findViewById<TextView>(R.id.btnClose)!!.performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
