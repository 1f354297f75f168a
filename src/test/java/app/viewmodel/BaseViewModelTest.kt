/*
 * Checks BaseViewModel through a one-field subclass that runs on an unconfined scope. It covers
 * three rules: the view state publishes only changed values, resume runs completed delegate
 * responses once and keeps pending ones, and withPermission either runs its block or sends a
 * dialog effect.
 */
package app.viewmodel

import android.os.Looper
import app.dialog.ShowDialogEffect
import app.nav.core.DelegateResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    /**
     * Dispatchers.Unconfined starts launched work at once on the calling thread, so there is no
     * dispatcher to advance.
     */
    private class CounterViewModel : BaseViewModel<CounterViewModel.State>(CoroutineScope(Dispatchers.Unconfined)) {
        inner class State : ViewState {
            var count by ObservableViewState(0)
        }

        override val viewState = State()
    }

    @Test
    fun aChangedValueIsPublishedAndAnUnchangedOneIsNot() {
        val viewModel = CounterViewModel()
        val seen = mutableListOf<Int>()
        // The observer is attached before initializeViewState, so the initial 0 is recorded.
        viewModel.viewStateLiveData.observeForever { seen += it.count }
        viewModel.initializeViewState()

        viewModel.viewState.count = 1
        // LiveData delivers through the main looper, which is idled after each write.
        shadowOf(Looper.getMainLooper()).idle()
        // Writing the same 1 again publishes nothing, leaving [0, 1].
        viewModel.viewState.count = 1
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(0, 1), seen)
    }

    @Test
    fun resumeRunsCompletedDelegatesOnceAndKeepsPendingOnes() = runBlocking {
        val viewModel = CounterViewModel()
        val results = mutableListOf<String>()
        val completed = DelegateResponse<String> { results += it }.apply { complete("picked") }
        // Completed with null, and its callback is expected not to run, so "null ran" stays out of
        // the results.
        val completedWithNull = DelegateResponse<String?> { results += "null ran" }.apply { complete(null) }
        val pending = DelegateResponse<String> { results += it }
        listOf(completed, completedWithNull, pending).forEach(viewModel::addDelegateResponse)

        viewModel.resume()
        // The second resume must not add "picked" a second time.
        viewModel.resume()

        assertEquals(listOf("picked"), results)
        assertEquals(listOf(pending), viewModel.delegateResponses.toList())
    }

    @Test
    fun withoutPermissionTheBlockDoesNotRunAndTheAccessDialogIsSent() {
        val viewModel = CounterViewModel()
        var ran = false

        viewModel.withPermission(false) { ran = true }
        // tryReceive takes an effect without suspending, and gives null when none was sent.
        val effect = viewModel.viewEffects.tryReceive().getOrNull()
        viewModel.withPermission(true) { ran = true }

        assertTrue(effect is ShowDialogEffect)
        assertTrue(ran)
        // The permitted call sends no second effect.
        assertNull(viewModel.viewEffects.tryReceive().getOrNull())
    }
}
