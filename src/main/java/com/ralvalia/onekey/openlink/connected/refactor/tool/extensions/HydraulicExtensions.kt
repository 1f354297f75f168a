package com.ralvalia.onekey.openlink.connected.refactor.tool.extensions

import app.sync.BleDevice
import com.ralvalia.onekey.openlink.connected.refactor.tool.HydraulicTool
import device.connection.LockCode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Reads the tool's dump cycles into [HydraulicTool]'s `totalDumpCycles`; a failed read leaves it as it was. */
fun <T> T.readDumpCycles(priority: LockCode): Job where T : BleDevice, T : HydraulicTool<*> =
    coroutineScope.launch {
        hydraulicCommands.readDumpCycles(priority).success()?.let { totalDumpCycles.postValue(it.value.value.toInt()) }
    }

/** Reads the tool's remaining cycles (until its service) into `totalRemainingCycles`. */
fun <T> T.readRemainingCycles(priority: LockCode): Job where T : BleDevice, T : HydraulicTool<*> =
    coroutineScope.launch {
        hydraulicCommands.readRemainingCycles(priority).success()?.let { totalRemainingCycles.postValue(it.value.value.toInt()) }
    }

/** Reads the tool's cycles that reached full pressure into `totalCompleteCycles`. */
fun <T> T.readFullPressureCycles(priority: LockCode): Job where T : BleDevice, T : HydraulicTool<*> =
    coroutineScope.launch {
        hydraulicCommands.readFullPressureCycles(priority).success()?.let { totalCompleteCycles.postValue(it.value.value.toInt()) }
    }

/** Reads whether the tool is bonded to its charger into `bondedValue`; a failed read leaves it as it was. */
fun <T> T.readBondingStatus(priority: LockCode): Job where T : BleDevice, T : HydraulicTool<*> =
    coroutineScope.launch {
        hydraulicBondingCommands.readBondingStatus(priority).success()?.let { bondedValue.value = it.value.value.toInt() }
    }
