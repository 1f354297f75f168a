/*
 * Drives the invitation screen end to end against a stub backend. invitation() stores a pending
 * invitation for ann, then registers and signs her in, and builds InviteEducationActivity from the
 * intent that sign-in starts. The invitation's flags (isAdmin, memberCount, hasSentInvite,
 * invitesSentCount) decide which buttons the screen shows. Tests wait with idleUntil for the views
 * they need and tap a button. They then check which fragment holds the activity's container, which
 * answers the stub recorded, and whether the activity finishes.
 */
package onekey.education.invite

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.signin.idleUntil
import app.signin.signInToMain
import com.ralvalia.mymilwaukee.R
import app.screen3.MainScreen
import app.notes.ui.NoteFragment
import choosedata.ChooseDataFragment
import education.invite.InviteEducationScreen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import onekey.settings.main.dialogNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import stubs.backend.BackendServer
import stubs.backend.graph

/** Signing in with a pending invitation to a team opens the invitation, which the user answers. */
@RunWith(RobolectricTestRunner::class)
class InviteEducationTest {

    /**
     * Each test builds its own stub backend and an object graph from it; stop closes the server
     * after each test.
     */
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** Signs in as ann, who is invited to a team with members, and opens the screen that the sign-in hands on. */
    private fun invitation(vararg changes: Pair<String, Any>): InviteEducationActivity {
        // The defaults describe a non-admin invited to a team of three members. The changes pairs
        // are added last, and on map plus the right side wins, so a change replaces the default
        // with the same key.
        server.invitations["ann@example.com"] = mapOf("status" to 1, "accountId" to "Acme", "companyName" to "ann@example.com",
            "hasSentInvite" to false, "invitesSentCount" to 2, "isAdmin" to false, "memberCount" to 3) + changes
        // The account must exist before signInToMain signs in with the same email and password;
        // runBlocking waits for the suspending register.
        runBlocking { graph.accountService.register("ann@example.com", "Secret-1", null) }
        val main = signInToMain("ann@example.com", "Secret-1")
        // nextStartedActivity takes the intent that the main screen started after sign-in, and the
        // invitation activity is built from that very intent.
        return Robolectric.buildActivity(InviteEducationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Finds the one InviteEducationScreen among the activity's fragments and looks the id up in
     * its view. single() fails if the screen is absent or doubled, and the !! fails for an id
     * missing from its layout.
     */
    private fun InviteEducationActivity.view(id: Int): TextView =
        supportFragmentManager.fragments.filterIsInstance<InviteEducationScreen>().single().requireView().findViewById(id)!!

    @Test
    fun declineOnTheInvitationThatSignInOpensAnswersTheBackendAndCloses() {
        // An admin with items, invited to a team that has members and an admin: Accept alone of the three.
        val activity = invitation("isAdmin" to true, "hasSentInvite" to true)
        // The text is written before the buttons, each drawn as it comes: wait for Accept too.
        idleUntil { activity.view(R.id.descriptionText).text.isNotEmpty() && activity.view(R.id.btnAcceptInvite).isShown }
        assertEquals("Acme invited you (ann@example.com) to join their team.", activity.view(R.id.descriptionText).text.toString())
        // With isAdmin and hasSentInvite set and three members, Accept shows while Assign admin
        // and Delete items are gone.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf(R.id.btnAcceptInvite, R.id.btnAssignAdmin, R.id.btnDeleteItems).map { activity.view(it).visibility })

        activity.view(R.id.btnDecline).performClick()
        // Decline's answer reaches the backend asynchronously, so the test waits for the activity
        // to finish before checking what was recorded.
        idleUntil { activity.isFinishing }

        // The stub recorded exactly one answer: the invited email paired with DECLINE.
        assertEquals(listOf("ann@example.com" to "DECLINE"), server.invitationAnswers)
        assertTrue(activity.isFinishing)
    }

    /** The invitation's Delete items opens app.screen3.MainScreen over it; back returns to the invitation. */
    @Test
    fun deleteItemsOpensTheItemsScreenOverTheInvitation() {
        // A non-admin whose invitation has hasSentInvite set and a single invite sent gets the
        // Delete items button.
        val activity = invitation("hasSentInvite" to true, "invitesSentCount" to 1)
        idleUntil { activity.view(R.id.btnDeleteItems).isShown }

        activity.view(R.id.btnDeleteItems).performClick()
        // The items screen replaces the invitation in fragmentContainer rather than opening a new
        // activity.
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is MainScreen }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as MainScreen
        // The Filter text on scroll_dialog_close_button confirms that the container holds
        // MainScreen's layout.
        assertEquals("Filter", screen.requireView().findViewById<TextView>(R.id.scroll_dialog_close_button)!!.text.toString())

        // Back pops the items screen and leaves the activity open, as the checks after the wait
        // show.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is InviteEducationScreen }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is InviteEducationScreen)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun acceptOrDeclineOfAnInvitationNoLongerWaitingShowsTheErrorAndStays() {
        val activity = invitation()
        idleUntil { activity.view(R.id.btnAcceptInvite).isShown }
        // Clearing the stub's invitations after the screen is drawn leaves nothing to answer when
        // a button is tapped.
        server.invitations.clear()

        activity.view(R.id.btnAcceptInvite).performClick()
        // The error shows in a dialog while the invitation stays in the container.
        idleUntil { "There is no invitation to answer." in dialogNodes().texts() }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is InviteEducationScreen)
        // The first dialog is dismissed before Decline, so the next wait sees the second attempt's
        // dialog and not a stale one.
        tap(dialogNodes(), "OK")
        idleUntil { dialogNodes().isEmpty() }

        activity.view(R.id.btnDecline).performClick()
        idleUntil { "There is no invitation to answer." in dialogNodes().texts() }
        // Runs the main looper's pending tasks so the dialog and activity state settle before the
        // final checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(ShadowDialog.getLatestDialog())
        // Neither failed attempt was recorded as an answer, and the activity stays open.
        assertEquals(emptyList<Pair<String, String>>(), server.invitationAnswers)
        assertFalse(activity.isFinishing)
    }
    /** Accept, once the backend took the answer, opens ChooseDataFragment (SignInNavigationRouter), whose button closes the invitation. */
    @Test
    fun acceptOpensChooseDataWhoseButtonCloses() {
        val activity = invitation()
        idleUntil { activity.view(R.id.btnAcceptInvite).isShown }

        activity.view(R.id.btnAcceptInvite).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is ChooseDataFragment }
        // The ACCEPT answer is already recorded by the time ChooseDataFragment shows in the
        // container.
        assertEquals(listOf("ann@example.com" to "ACCEPT"), server.invitationAnswers)

        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ChooseDataFragment
        // The chooser's button, found by the id button, finishes the invitation's activity.
        screen.requireView().findViewById<TextView>(R.id.button)!!.performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    /** An admin invited to a team whose only member is that admin assigns the admin: the router opens NoteFragment. */
    @Test
    fun assignAdminOpensTheNoteScreen() {
        // An admin with memberCount 1 gets Assign admin, and Accept is hidden.
        val activity = invitation("isAdmin" to true, "memberCount" to 1)
        idleUntil { activity.view(R.id.btnAssignAdmin).isShown }
        assertEquals(View.GONE, activity.view(R.id.btnAcceptInvite).visibility)

        activity.view(R.id.btnAssignAdmin).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is NoteFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is NoteFragment)
        // Assigning the admin only navigates; no answer reaches the backend.
        assertEquals(emptyList<Pair<String, String>>(), server.invitationAnswers)
    }

    /**
     * Taps Assign admin and returns the note screen that replaces the invitation. The activity
     * must have been set up so that Assign admin shows, as the two tests below do with isAdmin and
     * memberCount 1.
     */
    private fun noteScreen(activity: InviteEducationActivity): NoteFragment {
        idleUntil { activity.view(R.id.btnAssignAdmin).isShown }
        activity.view(R.id.btnAssignAdmin).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is NoteFragment }
        return activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NoteFragment
    }

    /** The note screen's first button pops it: the invitation shows again. */
    @Test
    fun theNoteScreensFirstButtonReturnsToTheInvitation() {
        val activity = invitation("isAdmin" to true, "memberCount" to 1)
        noteScreen(activity).requireView().findViewById<View>(R.id.btnStartScan)!!.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is InviteEducationScreen }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is InviteEducationScreen)
        assertFalse(activity.isFinishing)
    }

    /** The note screen's second button finishes the invitation's activity. */
    @Test
    fun theNoteScreensSecondButtonClosesTheInvitation() {
        val activity = invitation("isAdmin" to true, "memberCount" to 1)
        noteScreen(activity).requireView().findViewById<View>(R.id.btnSettings)!!.performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
