/*
 * Declares an abstract hydraulic tool base whose initial command step reads three counters with
 * LockCode.HIGH: dump cycles, remaining cycles, then full-pressure cycles. The constructor passes
 * the sync engine factory and params unchanged to BaseHydraulicTool, and the class also takes on
 * the Gen2HydraulicTool contract.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readDumpCycles
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readFullPressureCycles
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readRemainingCycles
import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory
import device.connection.LockCode
import profile.HydraulicProfile

/**
 * Subclasses choose only the profile type; the initial reads come from here.
 */
abstract class HydraulicToolWithUsageHistory<T : HydraulicProfile>(
    syncEngineFactory: HydraulicSyncEngineFactory,
    params: ToolParams<T>
) : BaseHydraulicTool<T>(syncEngineFactory, params), Gen2HydraulicTool<T> {

    // Reads the cycle counters one after another, waiting for each read to finish.
    override suspend fun sendToolSpecificInitialCommands() {
        // Dump cycles are read first.
        readDumpCycles(LockCode.HIGH).join()
        readRemainingCycles(LockCode.HIGH).join()
        // The full-pressure read is the one step this base adds over
        // HydraulicToolWithoutUsageHistory.
        readFullPressureCycles(LockCode.HIGH).join()
    }
}
