/*
 * Declares an abstract hydraulic tool base whose initial command step reads two counters with
 * LockCode.HIGH: dump cycles, then remaining cycles. It has the same constructor and parent types
 * as HydraulicToolWithUsageHistory, but it leaves out the full-pressure cycle read.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readDumpCycles
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readRemainingCycles
import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory
import device.connection.LockCode
import profile.HydraulicProfile

/**
 * Subclasses choose only the profile type.
 */
abstract class HydraulicToolWithoutUsageHistory<T : HydraulicProfile>(
    syncEngineFactory: HydraulicSyncEngineFactory,
    params: ToolParams<T>
) : BaseHydraulicTool<T>(syncEngineFactory, params), Gen2HydraulicTool<T> {

    // Reads the cycle counters one after another, waiting for each read to finish.
    override suspend fun sendToolSpecificInitialCommands() {
        readDumpCycles(LockCode.HIGH).join()
        // Remaining cycles are read only after the dump-cycle read has been joined.
        readRemainingCycles(LockCode.HIGH).join()
    }
}
