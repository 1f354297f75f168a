/*
 * Base class for second-generation moded tools, with Gen2Modes delegated to a new Gen2ModesImpl
 * for each instance. Clearing modes writes one clear over the persistent mode addresses under the
 * high lock and runs the ack hook only when that write succeeds.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.writeClearModes
import device.connection.LockCode
import result.Result
import app.sync.ToolParams
import tooldata.ToolData

abstract class BaseGen2ModedTool<T : ToolData>(
    params: ToolParams<T>
) : BaseModedTool<T>(params),
    Gen2ModedTool<T>,
    Gen2Modes by Gen2ModesImpl() {

    // Clear Modes

    override suspend fun clearModes(): Boolean {
        val ack = writeClearModes(persistentModeAddresses, LockCode.HIGH).await()
        // Suspends until the write is acknowledged; any non-Success result returns false and skips
        // onClearModesAck.
        if (ack is Result.Success) {
            onClearModesAck()
            return true
        }
        return false
    }
}
