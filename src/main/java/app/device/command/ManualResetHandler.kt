/*
 * Carries out the manual reset operations by queuing a request on the inherited interactionQueue
 * and returning its Result. Every response is decoded with the channels extractor from
 * toolPayloadExtractors.
 */
package app.device.command

import app.device.request.devices.ToolCommandRegistry
import app.device.request.devices.ReadRequest
import app.device.payload.PayloadType
import app.device.payload.ReadPayload
import app.core.BinaryData
import app.device.request.ToolRequestBuilder
import app.device.request.devices.CommandRequest
import app.firmware.DeviceProperties
import app.result.Result
import device.connection.CommandType
import device.connection.InteractionQueue
import device.connection.LockCode

/**
 * Manual reset operation commands.
 */

class ManualResetHandler(
    interactionQueue: InteractionQueue,
    private val toolRequests: ToolRequestBuilder,
    private val toolPayloadExtractors: DeviceProperties
) : BaseCommandHandler(interactionQueue), ManualResetCommands {

    /**
     * Disable and enable take ready-made payloads from toolRequests, so their address, tag and
     * content are set there, not here.
     */
    override suspend fun disableManualReset(lockCode: LockCode): Result<List<BinaryData>> {
        val payload = toolRequests.disableManualResetPayload()
        val request = CommandRequest(
            commandType = CommandType.WRITE_DISABLE_MANUAL_RESET,
            payload = payload,
            lockCode = lockCode,
            extractor = toolPayloadExtractors.channels
        )

        return interactionQueue.queue(request)
    }

    override suspend fun enableManualReset(lockCode: LockCode): Result<List<BinaryData>> {
        val payload = toolRequests.enableManualResetPayload()
        val request = CommandRequest(
            commandType = CommandType.WRITE_ENABLE_MANUAL_RESET,
            payload = payload,
            lockCode = lockCode,
            extractor = toolPayloadExtractors.channels
        )

        return interactionQueue.queue(request)
    }

    /**
     * The read builds its payload by position: the address from defaultValue(), the
     * manualResetRead tag and type PayloadType.Default, with no write list.
     */
    override suspend fun readManualReset(lockCode: LockCode): Result<List<BinaryData>> {
        val payload = ReadPayload(
            ToolCommandRegistry.ConstantValues.defaultValue(), ToolCommandRegistry.ReadValues.manualResetRead.value, PayloadType.Default,
        )
        // The ReadRequest receives command type, payload, lock code and the channels extractor by
        // position, so their order must match its constructor.
        return interactionQueue.queue(ReadRequest(CommandType.READ_MANUAL_RESET, payload, lockCode, toolPayloadExtractors.channels))
    }
}
