/*
 * Writes and reads the tool's service date by queuing a CommandRequest on the inherited
 * interactionQueue. Both operations use the serviceDateRead tag, the deviceId() address,
 * PayloadTypeDefault and the channels extractor.
 */
package app.device.command

import app.core.BigData
import app.core.BinaryData
import app.device.payload.CommandPayload
import app.device.payload.PayloadType
import app.device.payload.ReadPayload
import app.device.request.ToolRequestBuilder
import app.device.request.devices.CommandRequest
import app.device.request.devices.ToolCommandRegistry
import app.firmware.DeviceProperties
import app.result.Result
import app.util2.Utils
import device.connection.CommandType
import device.connection.InteractionQueue
import device.connection.LockCode
import values.HexFormat

/**
 * Service date operation commands.
 */

class ServiceDateHandler(
    interactionQueue: InteractionQueue,
    private val toolRequests: ToolRequestBuilder,
    private val toolPayloadExtractors: DeviceProperties
) : BaseCommandHandler(interactionQueue), ServiceDateCommands {

    /**
     * The Int is widened to Long and turned into a 4-byte array by HexFormat.longToBytes, then
     * wrapped in BigData as the payload's only content item; a service date of 20 gives one 4-byte
     * item holding 20.
     */
    override suspend fun writeServiceDate(serviceDate: Int, lockCode: LockCode): Result<List<BinaryData>> {
        val payload = CommandPayload(
            address = ToolCommandRegistry.ConstantValues.deviceId(),
            tag = ToolCommandRegistry.ReadValues.serviceDateRead.value,
            type = PayloadType.PayloadTypeDefault,
            content = Utils.singletonListOf(BigData(HexFormat.longToBytes(4, serviceDate.toLong())))
        )

        val request = CommandRequest(
            commandType = CommandType.WRITE_SERVICE_DATE,
            payload = payload,
            lockCode = lockCode,
            extractor = toolPayloadExtractors.channels
        )

        return interactionQueue.queue(request)
    }

    /**
     * The read sends the single serviceDateWrite entry, built with the standard listOf, under the
     * same tag the write uses.
     */
    override suspend fun readServiceDate(lockCode: LockCode): Result<List<BinaryData>> {
        val payload = ReadPayload(
            address = ToolCommandRegistry.ConstantValues.deviceId(),
            tag = ToolCommandRegistry.ReadValues.serviceDateRead.value,
            type = PayloadType.PayloadTypeDefault,
            write = listOf(ToolCommandRegistry.WriteValues.serviceDateWrite.value)
        )

        val request = CommandRequest(
            commandType = CommandType.READ_SERVICE_DATE,
            payload = payload,
            lockCode = lockCode,
            extractor = toolPayloadExtractors.channels
        )

        // The queue's Result is returned without changes.
        return interactionQueue.queue(request)
    }
}
