package mvi

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import effects.ProgressEffect
import effects.ViewEffect
import effects.ViewEffectSource
import execution.Execution
import flows.combineFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import scopes.ViewModelCoroutineScope

abstract class MviViewModel<S : Any>(
    final override val coroutineScope: ViewModelCoroutineScope,
    initialState: S
) : ViewModel(), ViewEffectSource {

    /**
     * A view model that works in [coroutineScope]'s context, as the rows demo hands it a plain scope; its own job
     * is a child of that scope's, so clearing the view model leaves the given scope running.
     */
    constructor(coroutineScope: CoroutineScope, initialState: S) : this(
        ViewModelCoroutineScope(coroutineScope.coroutineContext + SupervisorJob(coroutineScope.coroutineContext[Job])),
        initialState,
    )

    /**
     * Unlimited capacity means trySend never fails for lack of room. Actions wait here until state
     * is first collected.
     */
    private val commandChannel = Channel<SuspendAction<S>>(capacity = Channel.UNLIMITED)

    open val sourceFlows: List<Flow<*>> = emptyList()

    /**
     * Written only by processBufferFlow, which runs actions one at a time in order, so each action
     * sees the previous result.
     */
    private var currentState: S = initialState

    /**
     * replay = 1 plus the tryEmit here means a subscriber receives initialState right away.
     */
    private val stateFlow = MutableSharedFlow<S>(
        replay = 1,
        extraBufferCapacity = 63,
        onBufferOverflow = BufferOverflow.SUSPEND
    ).apply { tryEmit(initialState) }

    /**
     * Lazy because sourceFlows is open. Subclass overrides are only initialized after this
     * constructor, so building on first access sees their list.
     */
    private val stateFlowHolder = lazy {
        // Repeated equal states are dropped, so a setState that returns an equal state emits
        // nothing. SharingStarted.Lazily keeps processing until the scope is cancelled.
        combineFlows(
            addSourceFlowsOrSelf(
                listOf(
                    stateFlow
                        .onSubscription { onStart() }
                        .onCompletion { onStop() },
                    processBufferFlow()
                )
            )
        ).map { it!! }.distinctUntilChanged()
            .stateIn(
                scope = coroutineScope,
                started = SharingStarted.Lazily,
                initialValue = initialState
            )
    }

    private val viewEffectsFlow = MutableSharedFlow<ViewEffect>(extraBufferCapacity = Int.MAX_VALUE)

    override val viewEffects: Flow<ViewEffect>
        get() = viewEffectsFlow

    override val state: StateFlow<S> by stateFlowHolder

    @MainThread
    fun effect(viewEffect: ViewEffect) {
        // With no collector, the shared flow has no replay and drops the effect. The unbounded
        // buffer means a slow collector never loses one.
        viewEffectsFlow.tryEmit(viewEffect)
    }

    private fun showProgressAction(tag: String?) = effect(ProgressEffect.Show(tag))

    private fun hideProgressAction() = effect(ProgressEffect.Hide)

    @MainThread
    protected fun <T : Any, R : Execution.Builder<T>> R.execute(): Execution<T> {
        return build(coroutineScope)
    }

    final override fun onCleared() {
        // Cancelling the scope stops state processing and every execution built with it.
        coroutineScope.cancel()
    }

    /**
     * Called when collection of the state starts.
     */
    open fun onStart() {}

    /**
     * Called when collection of the state completes.
     */
    open fun onStop() {}

    @MainThread
    fun setState(block: suspend S.() -> S) {
        commandChannel.trySend(SuspendFunctionWrapper(block))
    }

    /** The same as [setState], under the name that the item detail's view model calls. */
    @MainThread
    fun updateState(block: suspend S.() -> S) = setState(block)

    /** The same as [setState], under the name that the kit's items call. */
    @MainThread
    protected fun postState(block: suspend S.() -> S) = setState(block)

    @MainThread
    protected fun withState(block: suspend S.() -> Unit) {
        // Returns the same state, so the block runs in order with setState actions but changes
        // nothing.
        commandChannel.trySend(SuspendFunctionWrapper {
            block()
            this
        })
    }

    @MainThread
    protected fun <Result : Any> Execution.Builder<Result>.withProgress(tag: String? = null): Execution.Builder<Result> {
        attachProgress(tag)
        return this
    }

    @MainThread
    protected fun <Result : Any> Execution.Builder<Result>.attachProgress(tag: String?) {
        onStart { showProgressAction(tag) }
        onFinish { hideProgressAction() }
    }

    /** [attachProgress] with its [message], in the form that the multi-item add calls. */
    @MainThread
    protected fun <Result : Any> showProgress(builder: Execution.Builder<Result>, message: String?) = builder.attachProgress(message)

    /** Starts [builder]'s work in this view model's scope; the returned job is its answer. */
    @MainThread
    fun <Result : Any> execute(builder: Execution.Builder<Result>): kotlinx.coroutines.Job = builder.execute().result

    private fun addSourceFlowsOrSelf(flows: List<Flow<S?>>): List<Flow<S?>> {
        var result = flows
        // Source flows only trigger re-emission; MappedFlow replaces their values with null.
        if (sourceFlows.isNotEmpty()) {
            val flow = combineFlows(sourceFlows)
            result = result.plus(MappedFlow(flow))
        }
        return result
    }

    private fun processBufferFlow() : Flow<S?> {
        return commandChannel.receiveAsFlow().map { action ->
            currentState = action.run(currentState)
            currentState
        }
    }

    companion object

}
