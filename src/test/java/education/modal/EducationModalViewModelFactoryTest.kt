package education.modal

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import kotlinx.coroutines.flow.launchIn
import onekey.compose.controls.EducationModalData
import onekey.compose.controls.EducationModalParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EducationModalViewModelFactoryTest {
    private fun factory(vararg args: Pair<String, Any>) =
        EducationModalViewModel_Factory.create(CoroutineScopeModule_ProvideMainCoroutineScopeFactory) { SavedStateHandle(mapOf(*args)) }

    @Test
    fun theModalShowsThePagesOfItsArguments() {
        val pages = listOf(EducationModalData(1, "Scan the tag", "Hold it near the phone."), EducationModalData(2, "Name it", "Give the tag a name."))
        val viewModel = factory("education_modal_params" to EducationModalParams(pages)).get()
        viewModel.state.launchIn(viewModel.coroutineScope)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(pages, viewModel.state.value.screens)
    }

    @Test
    fun withoutArgumentsNoModalIsMade() {
        val error = assertThrows(IllegalStateException::class.java) { factory().get() }
        assertEquals(true, error.message!!.contains("education_modal_params"))
    }
}
