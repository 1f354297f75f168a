/*
 * Tests the debug info screen that the settings screen's debug button starts. The test opens
 * settings against a fresh backend server and the app graph built on it. It then builds the
 * started SettingsActivity from the captured intent and reads its Compose semantics texts. Finally
 * it checks the back arrow: the one clickable node without text. The server is closed after each
 * test.
 */
package app.screen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.signin.idleUntil
import onekey.settings.activity.SettingsActivity
import onekey.settings.main.openSettings
import onekey.settings.main.screenNodes
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph

/** The debug info screen: the settings screen's Debug info (shown in development builds), then back. */
@RunWith(RobolectricTestRunner::class)
class DebugInfoTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun debugInfoShowsTheBuildAndTheBackendAndItsBackArrowCloses() {
        val (controller, settings) = graph.openSettings()
        settings.binding.btnDebug.performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so it is read once and
        // handed straight to the new SettingsActivity.
        val started = shadowOf(controller.get()).nextStartedActivity
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, started).setup().get()
        // The backend's base URL appears only once the endpoint row is filled, so this waits for
        // the screen's data before any texts are read.
        idleUntil { server.baseUrl in screenNodes(screen).texts() }

        val texts = screenNodes(screen).texts()
        assertTrue(texts.containsAll(listOf("Debug info", "Endpoint", "Build", "Development")))
        // Each row's value under its label: the build's name then its code, the device's language and country, the signed-in user.
        val build = graph.appVersion.get()
        // Each value is read as the text just after its label; for example, texts [..., "Version",
        // "1.0 (5)", ...] gives "1.0 (5)" for "Version".
        assertEquals(
            listOf("${build.name} (${build.code})", "English United States", "ann@example.com"),
            listOf("Version", "Language", "User name").map { texts[texts.indexOf(it) + 1] },
        )

        // The back arrow is found as the first node with a click action but no text of its own.
        screenNodes(screen).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }
}
