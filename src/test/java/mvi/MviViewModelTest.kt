/*
 * Checks MviViewModel's order of state updates and its progress effects, using a counter view
 * model whose Int state starts at 0. Dispatchers.Main is replaced by an unconfined test dispatcher
 * before each test and restored after. Launched work therefore runs at once, and assertions need
 * no waiting.
 */
package mvi

import effects.ProgressEffect
import effects.ViewEffect
import execution.Execution
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scopes.ViewModelCoroutineScope

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MviViewModelTest {
    private val dispatcher = UnconfinedTestDispatcher()

    /**
     * The scope is built from Dispatchers.Main when the view model is made, which is the test
     * dispatcher because setUp runs before each test constructs it.
     */
    private class CounterViewModel(val ticks: MutableSharedFlow<Unit>) :
        MviViewModel<Int>(ViewModelCoroutineScope(dispatcher()), 0) {
        override val sourceFlows = listOf(ticks)

        // setState applies a reducer to the current Int; from 0, add(2) then add(3) gives 5.
        fun add(n: Int) = setState { this + n }

        fun loadWithProgress() = Execution.Builder { 1 }.withProgress("load").execute()

        companion object {
            fun dispatcher() = Dispatchers.Main
        }
    }

    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun actionsRunInOrderOnceStateIsCollectedAndSourcesKeepIt() {
        val viewModel = CounterViewModel(MutableSharedFlow())
        viewModel.add(2)
        viewModel.add(3)
        val seen = mutableListOf<Int>()
        // Both adds were called before collection began, yet the collector first sees 0 and then
        // 5, so queued actions run once state is collected.
        viewModel.state.onEach { seen += it }.launchIn(viewModel.coroutineScope)
        assertEquals(5, viewModel.state.value)
        // A tick from a source flow must leave the state as it is; after add(-1) the state is 4,
        // and seen ends as [0, 5, 4].
        viewModel.ticks.tryEmit(Unit)
        viewModel.add(-1)
        assertEquals(4, viewModel.state.value)
        assertEquals(listOf(0, 5, 4), seen)
    }

    @Test
    fun progressIsShownWhileAnExecutionRunsAndHiddenAfter() {
        val viewModel = CounterViewModel(MutableSharedFlow())
        val effects = mutableListOf<ViewEffect>()
        viewModel.viewEffects.onEach { effects += it }.launchIn(viewModel.coroutineScope)
        viewModel.loadWithProgress()
        // Show carries the label given to withProgress, and Hide follows once the block has
        // returned.
        assertEquals(listOf(ProgressEffect.Show("load"), ProgressEffect.Hide), effects)
    }
}
