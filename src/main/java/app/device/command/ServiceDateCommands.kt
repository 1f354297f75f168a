/*
 * Declares two suspend operations, one writing and one reading the service date, each returning a
 * Result wrapping a list of BinaryData.
 */
package app.device.command

import app.core.BinaryData
import app.result.Result
import device.connection.CommandSource
import device.connection.LockCode

/**
 * Service date operations
 */
interface ServiceDateCommands : CommandSource {
    suspend fun writeServiceDate(data: Int, lockCode: LockCode): Result<List<BinaryData>>
    suspend fun readServiceDate(lockCode: LockCode): Result<List<BinaryData>>
}
