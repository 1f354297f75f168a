package com.ralvalia.onekey.openlink.connected.refactor.tool.extensions

import app.controls.DPadButton
import app.core.BinaryData
import app.core.DataFactoryImpl
import app.sync.BleDevice
import com.ralvalia.onekey.openlink.connected.refactor.tool.DtwTool
import device.connection.LockCode
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import onekey.data.DtwCalibration
import onekey.data.DtwCertification
import result.Result
import time.Seconds

/*
 * A torque wrench answers its calibration and its certification as one payload each: a flag (one byte), a time in
 * seconds (four bytes), then two counts (two bytes each). Its settings lock is a flag (one byte) and the passcode
 * (one byte), each of the passcode's keys in two bits (its place in DPadButton), the first key in the highest bits.
 */
private val RECORD_FIELDS = listOf(1, 4, 2, 2)

/** The payload of a read, split into [sizes]; null when the tool didn't answer it in full. */
private fun Result<List<BinaryData>>.fields(sizes: List<Int>): List<Long>? {
    val bytes = (this as? Result.Success)?.value?.flatMap { it.bytes } ?: return null
    if (bytes.size < sizes.sum()) return null
    var at = 0
    return sizes.map { size -> DataFactoryImpl.fromBytes(bytes.subList(at, at + size)).value.also { at += size } }
}

private fun passcodeByte(passcode: List<DPadButton>): Byte =
    passcode.take(4).foldIndexed(0) { n, byte, key -> byte or (key.ordinal shl (6 - 2 * n)) }.toByte()

private fun passcodeKeys(byte: Long): List<DPadButton> = (0 until 4).map { n -> DPadButton.values()[((byte shr (6 - 2 * n)) and 3).toInt()] }

/** Reads the wrench's calibration into its state. */
fun <D> D.readCalibration(): Deferred<Result<List<BinaryData>>> where D : BleDevice, D : DtwTool = coroutineScope.async {
    dtwCommands.readDtwCalibration(LockCode.HIGH).also { result ->
        result.fields(RECORD_FIELDS)?.let { (flag, time, out, overloads) ->
            calibration.postValue(DtwCalibration(flag != 0L, Seconds(time), out.toInt(), overloads.toInt()))
        }
    }
}

/** Reads the wrench's certification into its state. */
fun <D> D.readCertification(): Deferred<Result<List<BinaryData>>> where D : BleDevice, D : DtwTool = coroutineScope.async {
    dtwCommands.readDtwCertification(LockCode.HIGH).also { result ->
        result.fields(RECORD_FIELDS)?.let { (flag, time, since, out) ->
            certification.postValue(DtwCertification(flag != 0L, Seconds(time), since.toInt(), out.toInt()))
        }
    }
}

/** Reads the wrench's settings lock (whether it is on, and its passcode) into its state. */
fun <D> D.readSettingsLockPasscode(): Deferred<Result<List<BinaryData>>> where D : BleDevice, D : DtwTool = coroutineScope.async {
    dtwCommands.readDtwSettingsLockPasscode(LockCode.HIGH).also { result ->
        result.fields(listOf(1, 1))?.let { (flag, passcode) -> updateSettingsLockPasscode(flag != 0L, passcodeKeys(passcode)) }
    }
}

/** Writes the wrench's settings lock: whether it is on, and its passcode of four keys. */
fun <D> D.writeSettingsLockPasscode(enabled: Boolean, passcode: List<DPadButton>, priority: LockCode): Deferred<Result<List<BinaryData>>>
    where D : BleDevice, D : DtwTool = coroutineScope.async {
    dtwCommands.writeDtwSettingsLockPasscode(enabled, passcodeByte(passcode), priority)
}

/** The wrench's settings lock in its state. */
fun DtwTool.updateSettingsLockPasscode(enabled: Boolean, passcode: List<DPadButton>) {
    settingsLockEnabled.postValue(enabled)
    settingsLockPasscode.postValue(passcode)
}

/** Deletes the records that the wrench holds. */
fun <D> D.writeDeleteRecords(priority: LockCode): Deferred<Result<List<BinaryData>>> where D : BleDevice, D : DtwTool =
    coroutineScope.async { dtwCommands.writeDtwDeleteRecords(priority) }
