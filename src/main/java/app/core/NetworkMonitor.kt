package app.core

import kotlinx.coroutines.flow.StateFlow

/** Whether the device is online, and on which kind of connection. */
interface NetworkMonitor {
    val state: StateFlow<State>
    val connected: Boolean
    val unmeteredConnection: Boolean
    val meteredConnection: Boolean

    /** [state], as the location history follows it. */
    fun states(): kotlinx.coroutines.flow.Flow<State> = state

    data class State(val unmeteredConnection: Boolean, val meteredConnection: Boolean, val connected: Boolean)
}
