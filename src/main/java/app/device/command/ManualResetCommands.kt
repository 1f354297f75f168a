package app.device.command

import app.core.BinaryData
import app.result.Result
import device.connection.CommandSource
import device.connection.LockCode

/**
 * Manual reset operations
 */
interface ManualResetCommands : CommandSource {
    /**
     * Disable and enable are separate commands; there is no single toggle that takes a flag.
     */
    suspend fun disableManualReset(lockCode: LockCode): Result<List<BinaryData>>
    suspend fun enableManualReset(lockCode: LockCode): Result<List<BinaryData>>

    /** Whether the tool's settings reset on the tool (the tool's manual reset value). */
    suspend fun readManualReset(lockCode: LockCode): Result<List<BinaryData>>
}
