/*
 * Declares eight suspend DTW operations for the device. Each takes a LockCode and returns a Result
 * wrapping a list of BinaryData. Deleting records, setting the records index and setting the lock
 * passcode write to the device; the other five read from it.
 */
package app.device.command

import app.core.BinaryData
import app.result.Result
import device.connection.CommandSource
import device.connection.LockCode

/**
 * DTW operations
 */
interface DtwCommands : CommandSource {
    suspend fun writeDtwDeleteRecords(lockCode: LockCode): Result<List<BinaryData>>
    suspend fun readDtwCertification(lockCode: LockCode): Result<List<BinaryData>>
    /**
     * Takes timeout before index, while DtwHandler puts index first in the payload it sends.
     */
    suspend fun writeDtwRecordsIndex(timeout: Int, index: Int, lockCode: LockCode): Result<List<BinaryData>>
    suspend fun writeDtwSettingsLockPasscode(
        enableLockPasscode: Boolean,
        passcode: Byte,
        lockCode: LockCode
    ): Result<List<BinaryData>>
    suspend fun readDtwNumberOfRecords(lockCode: LockCode): Result<List<BinaryData>>
    suspend fun readDtwRecords(lockCode: LockCode): Result<List<BinaryData>>
    suspend fun readDtwSettingsLockPasscode(lockCode: LockCode): Result<List<BinaryData>>
    suspend fun readDtwCalibration(lockCode: LockCode): Result<List<BinaryData>>
}
