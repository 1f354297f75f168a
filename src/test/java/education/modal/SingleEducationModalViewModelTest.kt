package education.modal

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import java.time.Duration
import kotlinx.coroutines.flow.launchIn
import onekey.compose.controls.SingleEducationModalData
import onekey.compose.controls.SingleEducationModalParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SingleEducationModalViewModelTest {
    private val toggles = mutableListOf<Boolean>()

    private fun viewModel(success: Boolean) = SingleEducationModalViewModel_Factory.create(CoroutineScopeModule_ProvideMainCoroutineScopeFactory) {
        SavedStateHandle(mapOf("single_education_modal_params" to SingleEducationModalParams(
            SingleEducationModalData(null, false, "Saved", "Your tool is set up.", null),
            true, true, true, "Done", false, "", false, "", false, null, false, false,
            success, false, false, emptyList(), {}, {}, {}, {}, { toggles += it },
        )))
    }.get().also { it.state.launchIn(it.coroutineScope) }

    @Test
    fun successContentAsksToBeDismissedThreeSecondsLater() {
        val viewModel = viewModel(success = true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertFalse(viewModel.state.value.shouldDismissAfterContentEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(viewModel.state.value.shouldDismissAfterContentEnabled)
        assertEquals("Saved", viewModel.state.value.educationModalData.title)
    }

    @Test
    fun otherContentStaysAndTheToggleReachesTheCaller() {
        val viewModel = viewModel(success = false)
        ToggleChangeHandler(viewModel).invoke(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertFalse(viewModel.state.value.shouldDismissAfterContentEnabled)
        assertEquals(listOf(true), toggles)
    }
}
