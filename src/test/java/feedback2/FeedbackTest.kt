/*
 * Drives the feedback screen on Robolectric against an in-process backend stub. Each test signs in
 * to the main screen, opens the feedback fragment through the navigation provider, types text and
 * taps send. Sent feedback is checked in the stub's recorded list. A closed server makes the post
 * fail, and whitespace-only text triggers the validation alert. Every test gets its own server and
 * graph, and the server is closed after it.
 */
package feedback2

import android.os.Looper
import app.signin.dialogTexts
import app.signin.idleUntil
import app.signin.signedInMain
import feedbackscreen.FeedbackFragment
import onekey.main.legacy.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh stub and no
     * recorded feedback carries over.
     */
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** Signed in, the launcher opens the main screen; the feedback navigation opens the feedback screen over it. */
    private fun mainScreen(): MainActivity = graph.signedInMain().get()

    /**
     * The navigation action only posts the fragment transaction, so the main looper is idled
     * before looking. single() fails the test on zero or several feedback fragments, which also
     * proves the previous one was removed.
     */
    private fun MainActivity.openFeedback(): FeedbackFragment {
        FeedbackNavigationProvider.get().getFeedbackAction()(this)
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filterIsInstance<FeedbackFragment>().single()
    }

    @Test
    fun eachFeedbackSentReachesTheBackendAndClosesTheScreen() {
        val main = mainScreen()
        // Two rounds in one activity check that the screen can be reopened after it closes and
        // that both posts reach the backend in send order.
        for (text in listOf("Great app", "Please add dark mode")) {
            val screen = main.openFeedback()
            screen.binding.feedbackText.setText(text)
            val send = screen.binding.send
            send.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Send is off from the tap on, so a second tap can't send the feedback again.
            assertFalse(send.isEnabled)
            // Waiting for the screen to close matters; otherwise the next openFeedback would find
            // two feedback fragments.
            idleUntil { main.supportFragmentManager.fragments.none { it is FeedbackFragment } }
        }
        assertEquals(listOf("ann@example.com" to "Great app", "ann@example.com" to "Please add dark mode"), server.appFeedback)
    }

    /** The send button goes through the click dispatcher ItemClickHandler; a post that fails shows the error alert and lets the person send again. */
    @Test
    fun feedbackThatCantBePostedShowsTheErrorAlertAndKeepsTheScreen() {
        val main = mainScreen()
        val screen = main.openFeedback()
        screen.binding.feedbackText.setText("Great app")
        // Closing the server before the tap is what makes the post fail.
        server.close()
        screen.binding.send.performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag("alert_dialog") != null }

        assertEquals(listOf("Error", "OK"), dialogTexts())
        assertTrue(screen.isAdded)
        assertTrue(screen.binding.send.isEnabled)
    }

    @Test
    fun blankFeedbackShowsTheValidationAlertAndSendsNothing() {
        val main = mainScreen()
        val screen = main.openFeedback()
        // Whitespace-only text counts as blank, so the post is never made.
        screen.binding.feedbackText.setText("   ")
        screen.binding.send.performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag("alert_dialog") != null }

        assertTrue("Please write your feedback first." in dialogTexts())
        assertTrue(screen.isAdded)
        assertTrue(server.appFeedback.isEmpty())
    }
}
