/*
 * Contract for reading and writing a tool's cut stop enabled and locked flags, each held as a
 * nullable observable state next to an inventory state.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import device.connection.LockCode
import kotlinx.coroutines.flow.StateFlow
import result.Result

interface HasCutStopTool {
    val cutStopEnabledState: StateFlow<Boolean?>
    val cutStopLockedState: StateFlow<Boolean?>
    val isInInventoryStateFlow: StateFlow<Boolean?>

    /**
     * Reads and writes default to HIGH lock priority, and writes report only success or failure
     * through Result<Unit>.
     */
    suspend fun readCutStopEnabledState(commandPriority: LockCode = LockCode.HIGH): Result<Boolean>

    suspend fun readCutStopLockedState(commandPriority: LockCode = LockCode.HIGH): Result<Boolean>

    suspend fun writeCutStopEnabledState(
        value: Boolean,
        commandPriority: LockCode = LockCode.HIGH,
    ): Result<Unit>

    suspend fun writeCutStopLockedState(
        value: Boolean,
        commandPriority: LockCode = LockCode.HIGH,
    ): Result<Unit>
}
