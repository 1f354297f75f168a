package app.device.command

import app.core.BinaryData

import app.firmware.FirmwareVersion
import device.connection.CommandSource
import device.connection.LockCode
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
}
