package com.ralvalia.onekey.openlink.connected.refactor.tool.extensions

import app.sync.BleDevice
import com.ralvalia.onekey.openlink.connected.refactor.tool.MXPowerTrowelTool
import device.connection.LockCode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Reads the power trowel's hours in use into `hoursInUseCounterFlow`; a failed read leaves it as it was. */
fun <T> T.readHoursInUse(priority: LockCode): Job where T : BleDevice, T : MXPowerTrowelTool =
    coroutineScope.launch {
        mxCommands.readPowerTrowelHoursInUse(priority).success()?.let { hoursInUseCounterFlow.value = it.value.value.toString() }
    }
