package onekey.settings.main

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import onekey.main.legacy.MainActivity
import onekey.unauthenticated.activity.UnauthenticatedActivity
import onekey.unauthenticated.router.RouterActivity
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
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

/** The settings screen, opened from the main screen's Settings destination. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    /** Signed in, the launcher opens the main screen, whose Settings destination opens the settings screen. */
    private fun openSettings(): Pair<MainActivity, SettingsFragment> {
        runBlocking {
            graph.accountService.register("ann@example.com", "Secret-1", null)
            graph.signInUseCase.execute("ann@example.com", "Secret-1")
        }
        val router = Robolectric.buildActivity(RouterActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        main.findViewById<Button>(R.id.main_settings)!!.performClick()
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SettingsFragment }
        return main to main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SettingsFragment
    }

    private fun views(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap { nodes(it) }

    private fun dialogNodes(): List<SemanticsNode> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { window ->
        views(window).filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.toList()
    }.orEmpty()

    private fun SemanticsNode.texts() = nodes(this).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.toList()

    /** Taps the dialog's button that reads [label]. */
    private fun tapDialogButton(label: String) {
        dialogNodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts() == listOf(label) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun logOutAfterConfirmingEndsTheSessionAndOpensSignIn() {
        val (main, screen) = openSettings()
        assertEquals("Log out", screen.binding.btnLogout.text.toString())
        assertTrue(screen.binding.btnLogout.isShown)

        screen.binding.btnLogout.performClick()
        idleUntil { "Do you want to log out?" in dialogNodes().flatMap { it.texts() } }
        tapDialogButton("Log out")
        idleUntil { !graph.isSignedIn && main.isFinishing }

        assertFalse(graph.isSignedIn)
        assertTrue(main.isFinishing)
        assertEquals(UnauthenticatedActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun cancellingTheLogOutKeepsTheSessionAndTheScreen() {
        val (main, screen) = openSettings()

        screen.binding.btnLogout.performClick()
        idleUntil { "Do you want to log out?" in dialogNodes().flatMap { it.texts() } }
        tapDialogButton("Cancel")
        idleUntil { dialogNodes().isEmpty() }

        assertTrue(graph.isSignedIn)
        assertFalse(main.isFinishing)
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(screen.isResumed)
    }
}
