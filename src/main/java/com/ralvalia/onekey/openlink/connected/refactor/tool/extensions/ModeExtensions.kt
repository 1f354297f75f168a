package com.ralvalia.onekey.openlink.connected.refactor.tool.extensions

import adaptive.AdaptiveSetupSettings
import app.core.BinaryData
import app.core.DataFactoryImpl
import app.sync.BleDevice
import bledevice.writeMemoryAddress
import com.ralvalia.onekey.openlink.connected.refactor.tool.PersistentModes
import com.ralvalia.onekey.openlink.connected.refactor.tool.persistentNonGlobalModeAddresses
import device.connection.LockCode
import device.connection.PayloadBuilder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import modes.ModeAddress2
import result.Result

/*
 * A mode as the tool keeps it in its memory: its setup id (one byte), the profile applied to it (two bytes), the
 * setup's data word (two bytes), the number of its features (one byte), the features' length in bytes (two bytes),
 * then the features, each its two-byte id and its value. A mode that was never written holds zeros.
 */
private val MODE_FIELDS = listOf(1, 2, 2, 1, 2)

/** A mode's fields as the tool answers them, the features last as one value; fewer when the answer is short. */
private val modeFields = PayloadBuilder(0) { bytes ->
    val fields = ArrayList<BinaryData>()
    var at = 0
    for (size in MODE_FIELDS) {
        if (at + size > bytes.size) return@PayloadBuilder fields
        fields += DataFactoryImpl.fromBytes(bytes.subList(at, at + size))
        at += size
    }
    fields += DataFactoryImpl.fromBytes(bytes.drop(at))
    fields
}

private fun field(size: Int, value: Int) = DataFactoryImpl.fromNumber(size, value).bytes

/** The persistent addresses besides the global one, as the tools read them. */
val PersistentModes.persistentNonGlobalModeAddresses: List<ModeAddress2>
    get() = persistentNonGlobalModeAddresses()

/** Whether the tool's answer says that it is in wireless mode. */
fun parseWirelessMode(value: List<BinaryData>): Boolean = value.any { it.value != 0L }

/** Reads the mode at [modeAddress] from the tool's memory. */
fun BleDevice.readMode(modeAddress: ModeAddress2, priority: LockCode): Deferred<Result<List<BinaryData>>> =
    coroutineScope.async { rawCommands.fetchAddressItems(modeAddress, 0, modeFields, priority) }

/** Writes [settings] to the mode at [modeAddress] in the tool's memory. */
fun BleDevice.writeMode(modeAddress: ModeAddress2, settings: AdaptiveSetupSettings, priority: LockCode = LockCode.HIGH): Deferred<Result<List<BinaryData>>> {
    val features = settings.featureList()
    val bytes = field(1, settings.modeType.id.value) + field(2, settings.profileId) + field(2, settings.setupData) +
        field(1, settings.features.size) + field(2, features.size) + features
    return writeMemoryAddress(modeAddress, bytes, priority)
}

/** Clears the modes at [modeAddresses] (all zeros); the outcome is the first write that failed, or success. */
fun BleDevice.writeClearModes(modeAddresses: List<ModeAddress2>, priority: LockCode): Deferred<Result<Unit>> =
    coroutineScope.async {
        val cleared = List(MODE_FIELDS.sum()) { 0.toByte() }
        modeAddresses.forEach { address ->
            val result = writeMemoryAddress(address, cleared, priority).await()
            if (result !is Result.Success) return@async result as Result<Unit>
        }
        Result.Success(Unit)
    }
