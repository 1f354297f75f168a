/*
 * Each image step becomes one CommandPayload aimed at the firmware object and queued as a
 * CommandRequest. The step's tag tells the tool which step it is. The answer is decoded by a
 * builder that yields Unit, so the caller learns only whether the request succeeded. This handler
 * keeps no state between calls, so it does not enforce the start, chunks, apply order itself.
 */
package app.device.command

import app.core.BinaryData
import app.core.DataFactoryImpl
import app.device.payload.CommandPayload
import app.device.payload.PayloadType
import app.device.request.devices.CommandRequest
import app.device.request.devices.ToolCommandRegistry
import device.connection.CommandType
import device.connection.InteractionQueue
import device.connection.LockCode
import device.connection.PayloadBuilder
import result.Result

/** The image writes, each one write to the tool's firmware object ([ToolCommandRegistry.ConstantValues.otaCommand]). */
class FirmwareImageHandler(interactionQueue: InteractionQueue) : BaseCommandHandler(interactionQueue), FirmwareImageCommands {
    /**
     * Decoder for every answer here: it expects no bytes and its body returns Unit, so any content
     * the tool sends back is not read.
     */
    private val accepted = PayloadBuilder(0) { }

    /**
     * Start and apply share the WRITE_OTA_UPDATE type and carry no content; only their tags (start
     * value against packet value) differ.
     */
    override suspend fun start(priority: LockCode) =
        write(CommandType.WRITE_OTA_UPDATE, ToolCommandRegistry.ReadValues.otaStartValue.value, emptyList(), priority)

    /** The chunk's number (two bytes), then its bytes. */
    override suspend fun writeChunk(index: Int, chunk: List<Byte>, priority: LockCode) = write(
        CommandType.WRITE_OTA_CHUNK, ToolCommandRegistry.ReadValues.otaChunkValue.value,
        listOf(DataFactoryImpl.fromNumber(2, index), DataFactoryImpl.fromBytes(chunk)), priority,
    )

    override suspend fun apply(priority: LockCode) =
        write(CommandType.WRITE_OTA_UPDATE, ToolCommandRegistry.ReadValues.otaPacketValue.value, emptyList(), priority)

    /**
     * Shared by all three steps, so every step is written with the default payload type to the
     * same firmware object.
     */
    private suspend fun write(type: CommandType, tag: BinaryData, content: List<BinaryData>, priority: LockCode): Result<Unit> {
        val payload = CommandPayload(ToolCommandRegistry.ConstantValues.otaCommand(), tag, PayloadType.Default, content)
        return interactionQueue.queue(CommandRequest(type, payload, priority, accepted))
    }
}
