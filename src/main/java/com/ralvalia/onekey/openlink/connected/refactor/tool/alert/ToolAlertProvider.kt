package com.ralvalia.onekey.openlink.connected.refactor.tool.alert

import effects.ViewEffect
import kotlinx.coroutines.flow.SharedFlow

/**
 * The alerts that the connected tool reports. Each value builds the alerts with the sender of the view effects that
 * their actions send (the screen that shows them).
 */
interface ToolAlertProvider {
    val activeToolAlerts: SharedFlow<((ViewEffect) -> Unit) -> List<EvnoRelAlert>>

    /** Reads the tool's alerts again. */
    suspend fun getActiveToolAlerts(): ((ViewEffect) -> Unit) -> List<EvnoRelAlert>
}
