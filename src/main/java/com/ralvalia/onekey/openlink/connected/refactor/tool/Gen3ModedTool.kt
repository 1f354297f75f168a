/*
 * Defines the moded Gen3 tool contract, joining global-mode, state, reset and mode-address
 * interfaces with manual-reset commands and an asynchronous toggle.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.device.command.ManualResetCommands
import kotlinx.coroutines.Deferred
import model.ToolData

interface Gen3ModedTool<T : ToolData> : GlobalModedTool<T>, Gen3ModedToolState, OnToolResetTool,
    Gen3Modes {
    val gen3Commands: ManualResetCommands

    fun updateManualReset(enabled: Boolean): Deferred<Boolean>
}
