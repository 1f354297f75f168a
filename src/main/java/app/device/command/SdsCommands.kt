package app.device.command

import app.core.BinaryData
import app.result.Result
import device.connection.CommandSource
import device.connection.LockCode

/** A rotary hammer's commands: its sensitivity (low or normal) and its sensitivity cycler, each read and written. */
interface SdsCommands : CommandSource {
    suspend fun readSensitivity(lockCode: LockCode): Result<List<BinaryData>>
    suspend fun writeSensitivity(low: Boolean, lockCode: LockCode): Result<List<BinaryData>>
    suspend fun readCycler(lockCode: LockCode): Result<List<BinaryData>>
    suspend fun writeCycler(enabled: Boolean, lockCode: LockCode): Result<List<BinaryData>>
}
