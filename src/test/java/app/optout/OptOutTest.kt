/*
 * Checks account deletion as reached from settings through the opt-out screen. openDeleteAccount
 * taps Advanced on the settings screen and builds the SettingsActivity that this started. It waits
 * for the opt-out text, taps the delete link, and waits for the delete-account fragment and its
 * confirm button. The tests then confirm deletion, make the backend refuse it, close the opt-out
 * screen with its arrow, or measure the confirm label's contrast. Compose nodes are found and
 * tapped by their text through screenNodes, texts and tap.
 */
package app.optout

import android.content.Intent
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsActions.GetTextLayoutResult
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.graphics.ColorUtils
import app.deleteaccount.ui.DeleteAccountFragment
import app.signin.SignInResult
import app.signin.idleUntil
import app.ui.components.ColorPalette
import kotlinx.coroutines.runBlocking
import onekey.settings.activity.SettingsActivity
import onekey.settings.main.openSettings
import onekey.settings.main.screenNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import onekey.unauthenticated.activity.UnauthenticatedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph

/** Deleting the account: settings, Advanced (the opt-out screen, in SettingsActivity), then the delete-account screen. */
@RunWith(RobolectricTestRunner::class)
class OptOutTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** The delete-account screen, reached from the settings screen through the opt-out screen. */
    private fun openDeleteAccount() = graph.openSettings().let { (controller, settings) ->
        settings.binding.btnAdvanced.performClick()
        val main = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
        idleUntil { "DELETE ACCOUNT" in screenNodes(main).texts() }
        tap(screenNodes(main), "Delete my account")
        // Waits for both the fragment and its confirm text, so the tap in the calling test has a
        // button to hit.
        idleUntil { main.supportFragmentManager.fragments.any { it is DeleteAccountFragment } && "Yes, delete it" in screenNodes(main).texts() }
        main
    }

    @Test
    fun confirmedDeletionRemovesTheAccountAndSignsOut() {
        val main = openDeleteAccount()

        tap(screenNodes(main), "Yes, delete it")
        idleUntil { main.isFinishing }

        assertFalse(graph.isSignedIn)
        // Finishing the settings activity goes with starting the sign-in activity, which is read
        // from its shadow.
        val signIn = shadowOf(main).nextStartedActivity
        assertEquals(UnauthenticatedActivity::class.java.name, signIn.component?.className)
        // The sign-in screen takes the task's place: back from it doesn't open the main screen under the settings.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, signIn.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The same credentials no longer sign in, as the backend no longer has the account.
        assertEquals(SignInResult.Error("Wrong email or password."), runBlocking { graph.signInUseCase.execute("ann@example.com", "Secret-1") })
    }

    @Test
    fun aRefusedDeletionSaysSoAndKeepsTheSession() {
        val main = openDeleteAccount()
        // The backend no longer knows the session: it refuses the request.
        runBlocking { graph.accounts.deleteAccount("") }

        tap(screenNodes(main), "Yes, delete it")
        // Waits for the error text, which is the only sign on the screen that the refusal came
        // back.
        idleUntil { "Your account could not be deleted. Try again later." in screenNodes(main).texts() }

        assertTrue(graph.isSignedIn)
        assertFalse(main.isFinishing)
        // No sign-in screen was started, so the user stays where they are.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** The opt-out screen's arrow closes it and deletes nothing. */
    @Test
    fun theOptOutScreensArrowClosesItAndKeepsTheAccount() {
        val (controller, settings) = graph.openSettings()
        settings.binding.btnAdvanced.performClick()
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
        idleUntil { "DELETE ACCOUNT" in screenNodes(screen).texts() }
        // The arrow is the first clickable node that carries no text. Its click action is invoked
        // directly.
        screenNodes(screen).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { screen.isFinishing }
        assertTrue(screen.supportFragmentManager.fragments.none { it is DeleteAccountFragment })
        assertTrue(graph.isSignedIn)
    }

    /** The confirm button's label reads on its dark grey (it took the black of the text around it). */
    @Test
    fun theConfirmButtonsLabelReadsOnIt() {
        val main = openDeleteAccount()
        val layouts = mutableListOf<TextLayoutResult>()
        // The confirm button's node fills `layouts` with its text layout, whose style holds the
        // label's drawn colour.
        screenNodes(main).single { listOf("Yes, delete it") == it.texts() && GetTextLayoutResult in it.config }
            .config[GetTextLayoutResult].action!!.invoke(layouts)

        // Requires a contrast ratio of at least 3.0 between the label colour and paletteColor6.
        assertTrue(ColorUtils.calculateContrast(layouts.single().layoutInput.style.color.toArgb(), ColorPalette.paletteColor6.toArgb()) >= 3.0)
    }
}
