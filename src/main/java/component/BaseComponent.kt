package component

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * A part of a screen that holds its own state, starting at [initialState]; its [sourceFlows] are collected while the
 * screen shows it, and [update] gives it its next state.
 */
abstract class BaseComponent<S>(initialState: S) {
    private val mutableState = MutableStateFlow(initialState)

    val state: StateFlow<S> = mutableState.asStateFlow()

    /** [state] under the name that the recalibration timer's section reads. */
    val stateFlow: StateFlow<S> get() = state

    open val sourceFlows: List<Flow<Any?>> = emptyList()

    fun update(change: S.() -> S) = mutableState.update(change)
}
