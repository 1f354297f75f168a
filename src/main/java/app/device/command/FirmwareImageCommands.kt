package app.device.command

import device.connection.CommandSource
import device.connection.LockCode
import result.Result

/**
 * How a tool takes a new firmware image: it [start]s to take one, takes it chunk by chunk ([writeChunk], numbered from 0)
 * and, once it holds it whole, runs it ([apply]); it then reports the image's version as its own.
 */
interface FirmwareImageCommands : CommandSource {
    suspend fun start(priority: LockCode): Result<Unit>

    suspend fun writeChunk(index: Int, chunk: List<Byte>, priority: LockCode): Result<Unit>

    suspend fun apply(priority: LockCode): Result<Unit>
}
