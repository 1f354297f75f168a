package com.ralvalia.onekey.openlink.connected.refactor.tool.extensions

import app.core.BinaryData
import app.sync.BleDevice
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3ModedTool
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen4ModedTool
import device.connection.LockCode
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import modes.ModeAddress2
import result.Result

/** Clears the mode at [modeAddress] (all zeros). */
suspend fun BleDevice.writeClearMode(modeAddress: ModeAddress2, priority: LockCode = LockCode.HIGH): Result<Unit> =
    writeClearModes(listOf(modeAddress), priority).await()

/** Sets the tool's settings to reset on the tool. */
fun <D> D.writeEnableManualReset(priority: LockCode): Deferred<Result<List<BinaryData>>> where D : BleDevice, D : Gen3ModedTool<*> =
    coroutineScope.async { gen3Commands.enableManualReset(priority) }

/** Sets the tool's settings not to reset on the tool. */
fun <D> D.writeDisableManualReset(priority: LockCode): Deferred<Result<List<BinaryData>>> where D : BleDevice, D : Gen3ModedTool<*> =
    coroutineScope.async { gen3Commands.disableManualReset(priority) }

/** Reads whether the tool's settings reset on the tool; the returned job ends with the read. */
fun <D> D.readManualResetStatus(priority: LockCode): Job where D : BleDevice, D : Gen3ModedTool<*> =
    coroutineScope.launch { gen3Commands.readManualReset(priority) }

/** Reads whether the Gen4 tool's settings reset on the tool. */
fun <D> D.readManualReset(): Deferred<Result<List<BinaryData>>> where D : BleDevice, D : Gen4ModedTool<*> =
    coroutineScope.async { gen4Commands.readManualReset(LockCode.LOW) }

/** Sets whether the Gen4 tool's settings reset on the tool; true once the tool takes it. */
fun <D> D.writeSetManualReset(enabled: Boolean): Deferred<Boolean> where D : BleDevice, D : Gen4ModedTool<*> =
    coroutineScope.async {
        val result = if (enabled) gen4Commands.enableManualReset(LockCode.HIGH) else gen4Commands.disableManualReset(LockCode.HIGH)
        result is Result.Success
    }
