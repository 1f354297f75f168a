/*
 * Keeps a power trowel's hours-in-use reading fresh: once connected, it reads the counter with
 * LockCode.HIGH and waits for that read, then a periodic job repeats the read every
 * MONITOR_POWER_TROWEL_INTERVAL until disconnect stops it.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readHoursInUse
import device.connection.LockCode
import jobs.PeriodicJob
import settings.EmptySettings
import app.sync.ToolParams

internal class MXPowerTrowelToolImpl(
    params: ToolParams<EmptySettings>
) : MXToolImpl(params), MXPowerTrowelTool, MXPowerTrowelToolState by MXPowerTrowelToolStateImpl() {

    private val hoursMonitor = PeriodicJob(
        MONITOR_POWER_TROWEL_INTERVAL, coroutineScope
    ) {
        readHoursInUse(LockCode.HIGH)
    }

    override fun onDisconnect() {
        super.onDisconnect()
        hoursMonitor.stop()
    }

    /**
     * Replaces the base battery-description read, since super is not called.
     */
    override suspend fun sendToolSpecificInitialCommands() {
        readHoursInUse(LockCode.HIGH).join()

        hoursMonitor.start()
    }
}
