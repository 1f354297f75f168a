package com.ralvalia.onekey.openlink.connected.refactor.tool.extensions

import app.core.BinaryData
import app.sync.BleDevice
import com.ralvalia.onekey.openlink.connected.refactor.tool.M18RotaryHammerTool
import device.connection.LockCode
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import result.Result

/** The one-byte value of a read, or null when the tool didn't answer it. */
private fun Result<List<BinaryData>>.byteValue(): Int? = (this as? Result.Success)?.value?.firstOrNull()?.value?.toInt()

/** Reads the rotary hammer's running state, its sensitivity and its cycler, into its state; the job ends with the reads. */
internal fun <T> T.readReportStatus(priority: LockCode): Job where T : BleDevice, T : M18RotaryHammerTool =
    coroutineScope.launch {
        sdsCommands.readSensitivity(priority).byteValue()?.let { sensitivityLevelValue.value = it }
        sdsCommands.readCycler(priority).byteValue()?.let { sensitivityCycleEnabledState.value = it != 0 }
    }

/** Sets the rotary hammer's sensitivity to low or normal; its state follows once the tool takes it. */
internal fun <T> T.writeLoc(low: Boolean): Deferred<Result<List<BinaryData>>> where T : BleDevice, T : M18RotaryHammerTool =
    coroutineScope.async {
        sdsCommands.writeSensitivity(low, LockCode.HIGH).also { if (it is Result.Success) sensitivityLevelValue.value = if (low) 1 else 0 }
    }

/** Turns the rotary hammer's sensitivity cycler on or off; its state follows once the tool takes it. */
internal fun <T> T.writeCycler(enabled: Boolean): Deferred<Result<List<BinaryData>>> where T : BleDevice, T : M18RotaryHammerTool =
    coroutineScope.async {
        sdsCommands.writeCycler(enabled, LockCode.HIGH).also { if (it is Result.Success) sensitivityCycleEnabledState.value = enabled }
    }
