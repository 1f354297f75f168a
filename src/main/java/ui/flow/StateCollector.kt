package ui.flow

/** Hands a view model's view state to [onState] each time a screen's view starts ([ui.lifecycle.withViewLifecycle]). */
class StateCollector<S>(private val state: S, private val onState: (S) -> Unit) {
    fun collect() = onState(state)
}

fun <S> stateCollector(state: S, onState: (S) -> Unit) = StateCollector(state, onState)
