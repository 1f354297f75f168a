package app.devicedetail

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A component of the item detail that nothing gives data: its [state] stays the first one. */
abstract class FirstStateComponent<S>(firstState: S) {
    val state: StateFlow<S> = MutableStateFlow(firstState)
}
