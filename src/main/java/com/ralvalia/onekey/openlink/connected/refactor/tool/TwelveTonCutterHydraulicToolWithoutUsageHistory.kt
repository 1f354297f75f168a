package com.ralvalia.onekey.openlink.connected.refactor.tool

import scheduling.PeriodicTask
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readBondingStatus
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readDumpCycles
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readRemainingCycles
import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory
import device.connection.LockCode
import app.sync.ToolParams
import profile.HydraulicProfile

abstract class TwelveTonCutterHydraulicToolWithoutUsageHistory<T : HydraulicProfile>(
    syncEngineFactory: HydraulicSyncEngineFactory, params: ToolParams<T>
) : BaseHydraulicTool<T>(syncEngineFactory, params), Gen2HydraulicTool<T> {

    /**
     * The task is a getter without a backing field, so it can be read here before its declaration.
     */
    internal val twelveTonCutterMonitorJob = PeriodicTask(
        MONITOR_TWELVE_TON_CHARGER_INTERVAL, coroutineScope, twelveTonCutterMonitorTask
    )

    // Re-reads the bonding status on each monitor tick.
    internal val twelveTonCutterMonitorTask: suspend () -> Unit
        get() = {
            readBondingStatus(LockCode.HIGH).join()
        }

    override fun onDisconnect() {
        super.onDisconnect()
        // Stops the periodic bonding reads once the tool has disconnected.
        twelveTonCutterMonitorJob.stop()
    }

    // Runs the initial commands specific to the 12-ton cutter one after another, then starts the monitor.
    // Note: no usage history is read.
    override suspend fun sendToolSpecificInitialCommands() {
        readDumpCycles(LockCode.HIGH).join()
        readRemainingCycles(LockCode.HIGH).join()
        readBondingStatus(LockCode.HIGH).join()
        // Started only after the three reads are joined, so monitor reads never overlap them.
        twelveTonCutterMonitorJob.start()
    }
}
