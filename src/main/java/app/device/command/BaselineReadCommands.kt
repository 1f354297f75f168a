package app.device.command

import app.core.BinaryData

import app.firmware.FirmwareVersion
import device.connection.CommandSource
import device.connection.LockCode
import onekey.data.primitive.Mpbid
import result.Result

/** The reads that every connected tool answers: what it is and runs, and how its link works. */
interface BaselineReadCommands : CommandSource {
    suspend fun readToolFirmwareVersion(priority: LockCode): Result<FirmwareVersion>

    suspend fun readMacAddress(priority: LockCode): Result<String>

    /** The largest packet that the tool takes. */
    suspend fun readMaxPacket(priority: LockCode): Result<Int>

    suspend fun readSoftwarePartNumber(priority: LockCode): Result<Int>

    suspend fun readMemoryMapVersion(priority: LockCode): Result<Int>

    suspend fun readToolOwnershipClaimKey(priority: LockCode): Result<String>

    /** The codes of the alerts that the tool reports now, one a byte. */
    suspend fun readToolAlerts(priority: LockCode): Result<List<Int>>

    /** The version of the tool's bootloader. */
    suspend fun readBootloaderVersion(priority: LockCode): Result<FirmwareVersion>

    /** Whether the tool's Bluetooth module is in wireless mode, as the module answers it. */
    suspend fun readWirelessMode(priority: LockCode): Result<List<BinaryData>>

    /** The tool's id (its mpbid) as its Bluetooth module answers it, in hex: its product and serial number. */
    suspend fun readSerialNumber(priority: LockCode): Result<String>

    /** The version of the software that the tool's Bluetooth module runs. */
    suspend fun readSoftwareVersion(priority: LockCode): Result<FirmwareVersion>

    suspend fun readHardwareVersion(priority: LockCode): Result<FirmwareVersion>

    suspend fun readPartNumber(priority: LockCode): Result<Int>

    /** The tool's battery level in percent. */
    suspend fun readBatteryLevel(priority: LockCode): Result<Int>

    /** Whether the tool is locked. */
    suspend fun readLockState(priority: LockCode): Result<Boolean>
}

/** The writes of the tool's link: the clocks and passwords of the tool and of its Bluetooth module, and the unlock. */
interface BaselineWriteCommands : CommandSource {
    suspend fun writeBleTime(time: Int, priority: LockCode): Result<List<BinaryData>>

    suspend fun writeToolTime(time: Int, priority: LockCode): Result<List<BinaryData>>

    /** The password that the Bluetooth module takes, with the [mpbid] of the tool that it is for when given. */
    suspend fun writeBlePassword(password: String, mpbid: Mpbid?, priority: LockCode): Result<List<BinaryData>>

    suspend fun writeToolPassword(password: String, priority: LockCode): Result<List<BinaryData>>

    /** Unlocks the tool, with [password] when given. */
    suspend fun unlock(password: String?, priority: LockCode): Result<List<BinaryData>>

    /** Locks the tool, or unlocks it when [locked] is false. */
    suspend fun writeLockState(locked: Boolean, priority: LockCode): Result<List<BinaryData>>

    /** Has the tool blink its lights, so that it can be found. */
    suspend fun identify(priority: LockCode): Result<List<BinaryData>>
}
