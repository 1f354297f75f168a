/*
 * Opens the education modals through the app's own factories over the signed-out start screen, by
 * way of StartScreenHost, then drives them through their Compose semantics. The pages modal steps
 * through its pages and closes after the last one. The single modal runs the callback of the
 * button that was tapped and closes, and with success content it closes by itself after a wait.
 * Its view model passes a toggle on to the caller without dismissing. The host is created lazily,
 * so the last test, which builds only a view model, never starts an activity.
 */
package education.modal

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import engagement.StartScreenHost
import java.time.Duration
import kotlinx.coroutines.flow.launchIn
import onekey.compose.controls.EducationModalData
import onekey.compose.controls.EducationModalParams
import onekey.compose.controls.SingleEducationModalData
import onekey.compose.controls.SingleEducationModalParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The education modals, opened by the app's own factories and navigation over its first screen. */
@RunWith(RobolectricTestRunner::class)
class EducationModalScreensTest {

    private val start by lazy { StartScreenHost() }
    /**
     * Reads the fragment manager fresh on each use, from the host's activity.
     */
    private val fragments get() = start.activity.supportFragmentManager

    @Test
    fun pagesModalMovesPageByPageAndClosesAfterTheLast() {
        val pages = listOf(
            EducationModalData(R.drawable.tile_image_handyman, "Scan the tag", "Hold it near the phone."),
            EducationModalData(R.drawable.tile_image_handyman, "Name it", "Give the tag a name."),
        )
        // The tag is the fragment's class name; findFragmentByTag looks up the same tag below to
        // tell whether the modal is still open.
        start.show(EducationModalFragment::class.java.name) { EducationModalFragmentFactoryProvider.get().create(EducationModalParams(pages)) }
        assertTrue(start.texts().any { it.second == "Scan the tag" })

        start.click("Next")
        assertTrue(start.texts().any { it.second == "Give the tag a name." })
        // After the first Next, the modal is still open and showing page two.
        assertTrue(fragments.findFragmentByTag(EducationModalFragment::class.java.name) is EducationModalFragment)

        start.click("Next")
        // Next on the last page closes the modal, leaving no fragment under its tag.
        assertNull(fragments.findFragmentByTag(EducationModalFragment::class.java.name))
    }

    /**
     * Every callback records its name in actions, and the toggle also records its Boolean, so a
     * test can tell exactly which callbacks ran. Only success differs between tests.
     */
    private fun params(success: Boolean, actions: MutableList<String>) = SingleEducationModalParams(
        SingleEducationModalData(null, false, "Tool saved", "Your tool is in your inventory.", null),
        false, true, true, "Open it", true, "Later", false, "", false, null, true, false,
        success, false, false, emptyList(),
        { actions += "primary" }, { actions += "secondary" }, { actions += "tertiary" }, { actions += "cancel" }, { actions += "toggle $it" },
    )

    @Test
    fun singleModalRunsThePickedButtonThenCloses() {
        val actions = mutableListOf<String>()
        start.show(EducationModalScreen::class.java.name) { ModalDependencyProvider.get().create(params(success = false, actions)) }
        // "Cancel" is not among the strings in the params, so the screen supplies it itself.
        assertTrue(start.texts().map { it.second }.toList().containsAll(listOf("Tool saved", "Open it", "Later", "Cancel")))

        start.click("Later")
        // Exactly one callback ran, the secondary one, and the modal closed afterwards.
        assertEquals(listOf("secondary"), actions)
        assertNull(fragments.findFragmentByTag(EducationModalScreen::class.java.name))
    }

    @Test
    fun singleModalWithSuccessContentClosesItselfAfterShowingIt() {
        start.show(EducationModalScreen::class.java.name) { ModalDependencyProvider.get().create(params(success = true, mutableListOf())) }
        // "Done" is not among the params either; it shows only because success content was asked
        // for.
        assertTrue(start.texts().any { it.second == "Done" })
        // Advancing the clock by 3000 ms lets the screen's timed close run; the wait then covers
        // the fragment's removal.
        start.idle(3000)
        idleUntil { fragments.findFragmentByTag(EducationModalScreen::class.java.name) == null }
    }

    @Test
    fun otherContentStaysAndTheToggleReachesTheCaller() {
        val actions = mutableListOf<String>()
        // Builds the view model through its generated factory, with the main coroutine scope and a
        // SavedStateHandle holding the params under the key it reads. Its state flow is collected
        // in the view model's own scope, so the state is active while the toggle is handled.
        val viewModel = SingleEducationModalViewModel_Factory.create(CoroutineScopeModule_ProvideMainCoroutineScopeFactory) {
            SavedStateHandle(mapOf("single_education_modal_params" to params(success = false, actions)))
        }.get().also { it.state.launchIn(it.coroutineScope) }
        ToggleChangeHandler(viewModel).invoke(true)
        // Ten seconds is longer than the 3000 ms after which success content closed in the test
        // above, so a timed dismissal would have had time to happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertFalse(viewModel.state.value.shouldDismissAfterContentEnabled)
        assertEquals(listOf("toggle true"), actions)
    }
}
