/*
 * Turns each write into a CommandPayload, wraps it in a CommandRequest tagged with a CommandType,
 * and queues it on interactionQueue, returning whatever DeviceResult the queue gives back. Payload
 * values come from toolRequests builders and factories or from ToolCommandRegistry constants, and
 * the register value chooses the target on the device. sendFilePayload works differently: it
 * slices a byte array into numbered chunk requests and sends them all through one runBatch call.
 */
package app.device.command

import kotlin.math.min
import onekey.data.primitive.ProductId
import app.core.BigData
import app.core.BinaryData
import app.core.LittleData
import app.firmware.DeviceProperties
import payload.CommandPayload
import payload.PayloadType
import device.connection.CommandType
import device.connection.InteractionQueue
import device.connection.LockCode
import request.ToolRequestBuilder
import result.DeviceResult
import sound.Tone
import time.DateProvider
import tool.CommandRequest
import tool.ToolCommandRegistry.ConstantValues
import tool.ToolCommandRegistry.ReadValues
import tool.ToolCommandRegistry.WriteValues
import transfer.FileTransferState
import util.ByteUtils

/**
 * Builds and queues device write commands. Each method wraps a CommandPayload in a CommandRequest
 * and hands it to interactionQueue. The reply extractor comes from DeviceProperties: channels for
 * most writes, otaPayloadBuilder for sendOtaPacket.
 */
class DeviceWriter(
    interactionQueue: InteractionQueue,
    val toolRequests: ToolRequestBuilder,
    val toolPayloadExtractors: DeviceProperties,
    val dateProvider: DateProvider,
) : BaseCommandHandler(interactionQueue), DeviceWriteApi {
    /**
     * Splits filePayload into chunks of chunkSize bytes, turns each into a file chunk request
     * numbered from 0, and sends the list as one batch. Example: protocolVersion 100 gives
     * chunkSize min(246, 91) = 91, so a 200-byte payload yields byte ranges 0..90, 91..181 and
     * 182..199. An empty payload passes the check because 0 % chunkSize is 0, and it produces no
     * commands.
     */
    override suspend fun sendFilePayload(
        filePayload: ByteArray,
        protocolVersion: Int,
        callback: FileTransferState?,
    ): DeviceResult<*> {
        // The map below reads and increments this counter, and it must sit outside the lambda so
        // that each chunk gets the next number.
        var chunkIndex = 0
        // A chunk holds at most 246 bytes and leaves 9 bytes of the packet free
        val chunkSize = min(246, protocolVersion - 9)
        // This counts the chunks that are exactly chunkSize long; when the size divides evenly, no
        // extra chunk is added.
        val fullChunks = filePayload.size / chunkSize
        val chunks = if (filePayload.size % chunkSize == 0) {
            (0 until fullChunks).asSequence().map { index ->
                filePayload.copyOfRange(index * chunkSize, (index + 1) * chunkSize)
            }
        } else {
            // One more chunk carries the shorter remainder
            (0 until fullChunks + 1).asSequence().map { index ->
                if (index == fullChunks) {
                    // The final chunk ends at filePayload.size, so with 200 bytes and chunkSize 91
                    // it holds the last 18 bytes.
                    filePayload.copyOfRange(index * chunkSize, filePayload.size)
                } else {
                    filePayload.copyOfRange(index * chunkSize, (index + 1) * chunkSize)
                }
            }
        }
        // The chunk sequence is lazy, so slicing and numbering both run here during toList, in
        // chunk order, which keeps each index matched to its byte range.
        val commands = chunks
            .map { chunk -> toolRequests.fileChunk(chunkIndex++, chunk) }
            .toList()
        // Every chunk request goes through a single runBatch call at LockCode.HIGH, with this
        // writer named as the command source and callback passed on for transfer state.
        return interactionQueue.runBatch {
            sendFileChunks(
                commands = commands,
                priority = LockCode.HIGH,
                commandSource = this@DeviceWriter,
                transferStateCallback = callback,
            )
        }
    }

    override suspend fun setLock(
        state: Int,
        priority: LockCode,
    ): DeviceResult<List<BinaryData>> {
        // toolRequests builds the lock payload from state, whereas most writes here assemble their
        // CommandPayload inline.
        val payload = toolRequests.lockPayload(state)
        val request = CommandRequest(
            type = CommandType.WRITE_LOCK,
            payload = payload,
            priority = priority,
            extractPayload = toolPayloadExtractors.channels,
        )
        // queue returns the DeviceResult for this one request, and every method below ends the
        // same way.
        return interactionQueue.queue(request)
    }

    /**
     * Sends one fixed identify value to the identify register under the tool command, and the
     * channels extractor reads out the reply.
     */
    override suspend fun identify(priority: LockCode): DeviceResult<List<BinaryData>> {
        val payload = CommandPayload(
            command = ConstantValues.toolCommand(),
            registerValue = ReadValues.identifyValue.value,
            payloadBuilder = PayloadType.Default,
            payload = listOf(
                WriteValues.identify.value,
            ),
        )
        val request = CommandRequest(
            type = CommandType.WRITE_IDENTIFY,
            payload = payload,
            priority = priority,
            extractPayload = toolPayloadExtractors.channels,
        )
        return interactionQueue.queue(request)
    }

    override suspend fun setTime(
        currentTime: Int,
        priority: LockCode,
    ): DeviceResult<List<BinaryData>> {
        // currentTime is widened to Long, written as 4 bytes by ByteUtils.longToBytes and wrapped
        // in BigData; writeDeviceConfig instead reverses its bytes and wraps them in LittleData.
        val payload = CommandPayload(
            command = ConstantValues.toolCommand(),
            registerValue = ReadValues.timeValue.value,
            payloadBuilder = PayloadType.Default,
            payload = listOf(
                BigData(
                    currentTime.let {
                        ByteUtils.longToBytes(
                            length = 4,
                            value = it.toLong(),
                        )
                    },
                ),
            ),
        )
        val request = CommandRequest(
            type = CommandType.WRITE_TIME_TOOL,
            payload = payload,
            priority = priority,
            extractPayload = toolPayloadExtractors.channels,
        )
        return interactionQueue.queue(request)
    }

    /**
     * This is one of three OTA calls (start, config, chunk) that share the OTA command,
     * CommandType.WRITE_OTA_UPDATE, the channels extractor and a fixed LockCode.HIGH priority;
     * they differ only in register and constant value.
     */
    override suspend fun sendOtaStart(): DeviceResult<List<BinaryData>> {
        val payload = CommandPayload(
            command = ConstantValues.otaCommand(),
            registerValue = ReadValues.otaStartValue.value,
            payloadBuilder = PayloadType.Default,
            payload = listOf(
                WriteValues.otaStart.value,
            ),
        )
        val request = CommandRequest(
            type = CommandType.WRITE_OTA_UPDATE,
            payload = payload,
            priority = LockCode.HIGH,
            extractPayload = toolPayloadExtractors.channels,
        )
        return interactionQueue.queue(request)
    }

    /**
     * Same shape as sendOtaStart, but with the OTA config register and value.
     */
    override suspend fun sendOtaConfig(): DeviceResult<List<BinaryData>> {
        val payload = CommandPayload(
            command = ConstantValues.otaCommand(),
            registerValue = ReadValues.otaConfigValue.value,
            payloadBuilder = PayloadType.Default,
            payload = listOf(
                WriteValues.otaConfig.value,
            ),
        )
        val request = CommandRequest(
            type = CommandType.WRITE_OTA_UPDATE,
            payload = payload,
            priority = LockCode.HIGH,
            extractPayload = toolPayloadExtractors.channels,
        )
        return interactionQueue.queue(request)
    }

    /**
     * Same shape as sendOtaStart, but with the OTA chunk register and value; it sends a constant
     * and carries no file data.
     */
    override suspend fun sendOtaChunk(): DeviceResult<List<BinaryData>> {
        val payload = CommandPayload(
            command = ConstantValues.otaCommand(),
            registerValue = ReadValues.otaChunkValue.value,
            payloadBuilder = PayloadType.Default,
            payload = listOf(
                WriteValues.otaChunk.value,
            ),
        )
        val request = CommandRequest(
            type = CommandType.WRITE_OTA_UPDATE,
            payload = payload,
            priority = LockCode.HIGH,
            extractPayload = toolPayloadExtractors.channels,
        )
        return interactionQueue.queue(request)
    }

    /**
     * Unlike the other OTA calls, this one takes the caller's priority and reads the reply with
     * otaPayloadBuilder instead of channels.
     */
    override suspend fun sendOtaPacket(
        priority: LockCode,
    ): DeviceResult<List<BinaryData>> {
        val payload = CommandPayload(
            command = ConstantValues.otaCommand(),
            registerValue = ReadValues.otaPacketValue.value,
            payloadBuilder = PayloadType.Default,
            payload = listOf(
                WriteValues.otaPacket.value,
            ),
        )
        val request = CommandRequest(
            type = CommandType.WRITE_OTA_UPDATE,
            payload = payload,
            priority = priority,
            extractPayload = toolPayloadExtractors.otaPayloadBuilder,
        )
        return interactionQueue.queue(request)
    }

    override suspend fun setPassword(
        password: String,
        priority: LockCode,
    ): DeviceResult<List<BinaryData>> {
        // textFactory.fromHex turns the password string into BinaryData, and the explicit
        // listOf<BinaryData> keeps the list typed as BinaryData whatever fromHex returns.
        val payload = CommandPayload(
            command = ConstantValues.toolCommand(),
            registerValue = ReadValues.passwordValue.value,
            payloadBuilder = PayloadType.Default,
            payload = listOf<BinaryData>(
                toolRequests.textFactory.fromHex(password),
            ),
        )
        val request = CommandRequest(
            type = CommandType.WRITE_PASSWORD_TOOL,
            payload = payload,
            priority = priority,
            extractPayload = toolPayloadExtractors.channels,
        )
        return interactionQueue.queue(request)
    }

    override suspend fun playBuzzer(
        priority: LockCode,
        tone: Tone,
    ): DeviceResult<List<BinaryData>> {
        // Builds three single bytes, 1, tone.code and 0, under buzzerCommand rather than the tool
        // command; run gives access to ofByte on dataFactory.
        val payload = toolRequests.dataFactory.run {
            CommandPayload(
                command = ConstantValues.buzzerCommand.value,
                registerValue = ReadValues.buzzerValue.value,
                payloadBuilder = PayloadType.Default,
                payload = listOf(
                    ofByte(1),
                    ofByte(tone.code),
                    ofByte(0),
                ),
            )
        }
        val request = CommandRequest(
            type = CommandType.WRITE_PLAY_BUZZER,
            payload = payload,
            priority = priority,
            extractPayload = toolPayloadExtractors.channels,
        )
        return interactionQueue.queue(request)
    }

    override suspend fun stopBuzzer(priority: LockCode): DeviceResult<List<BinaryData>> {
        // Uses the same command and register as playBuzzer, but all three bytes are 0, so a stop
        // differs from a play only in its first byte and tone byte.
        val payload = toolRequests.dataFactory.run {
            CommandPayload(
                command = ConstantValues.buzzerCommand.value,
                registerValue = ReadValues.buzzerValue.value,
                payloadBuilder = PayloadType.Default,
                payload = List(3) { ofByte(0) },
            )
        }
        val request = CommandRequest(
            type = CommandType.WRITE_STOP_BUZZER,
            payload = payload,
            priority = priority,
            extractPayload = toolPayloadExtractors.channels,
        )
        return interactionQueue.queue(request)
    }

    override suspend fun unlockDevice(priority: LockCode): DeviceResult<List<BinaryData>> {
        // The register comes from a call, ReadValues.unlockValue(), rather than from a .value
        // property as in the other writes.
        val payload = CommandPayload(
            command = ConstantValues.toolCommand(),
            registerValue = ReadValues.unlockValue(),
            payloadBuilder = PayloadType.Default,
            payload = listOf(
                WriteValues.unlock.value,
            ),
        )
        val request = CommandRequest(
            type = CommandType.WRITE_UNLOCK,
            payload = payload,
            priority = priority,
            extractPayload = toolPayloadExtractors.channels,
        )
        return interactionQueue.queue(request)
    }

    override suspend fun setCutStopLocked(
        locked: Boolean,
        priority: LockCode,
    ): DeviceResult<List<BinaryData>> {
        // locked becomes the number 1 or 0 through dataFactory.ofNumber with 2 as its first
        // argument; setCutStopEnabled is identical except for its register and CommandType.
        val payload = CommandPayload(
            command = ConstantValues.toolCommand(),
            registerValue = ReadValues.cutStopLockedValue.value,
            payloadBuilder = PayloadType.Default,
            payload = listOf(
                toolRequests.dataFactory.ofNumber(2, if (locked) 1 else 0),
            ),
        )
        val request = CommandRequest(
            type = CommandType.WRITE_CUT_STOP_LOCKED,
            payload = payload,
            priority = priority,
            extractPayload = toolPayloadExtractors.channels,
        )
        return interactionQueue.queue(request)
    }

    override suspend fun setCutStopEnabled(
        enabled: Boolean,
        priority: LockCode,
    ): DeviceResult<List<BinaryData>> {
        // enabled maps to 1 or 0 in the same way as in setCutStopLocked.
        val payload = CommandPayload(
            command = ConstantValues.toolCommand(),
            registerValue = ReadValues.cutStopEnabledValue.value,
            payloadBuilder = PayloadType.Default,
            payload = listOf(
                toolRequests.dataFactory.ofNumber(2, if (enabled) 1 else 0),
            ),
        )
        val request = CommandRequest(
            type = CommandType.WRITE_CUT_STOP_ENABLED,
            payload = payload,
            priority = priority,
            extractPayload = toolPayloadExtractors.channels,
        )
        return interactionQueue.queue(request)
    }

    override suspend fun writeDeviceConfig(
        modelCode: Int,
        productId: ProductId,
    ): DeviceResult<List<BinaryData>> {
        // Sent under the OTA command to the product id register at a fixed LockCode.HIGH. The
        // payload is the deviceConfig constant, then modelCode as 3 bytes, then productId as 4
        // bytes.
        val payload = CommandPayload(
            command = ConstantValues.otaCommand(),
            registerValue = ReadValues.productIdValue.value,
            payloadBuilder = PayloadType.Default,
            payload = listOf(
                ((WriteValues.deviceConfig.value)),
                LittleData(modelCode.let { ByteUtils.longToBytes(3, it.toLong()) }.reversed()),
                LittleData(productId.value.let { ByteUtils.longToBytes(4, it.toLong()) }.reversed()),
            ),
        )
        val request = CommandRequest(
            type = CommandType.WRITE_OTA_UPDATE,
            payload = payload,
            priority = LockCode.HIGH,
            extractPayload = toolPayloadExtractors.channels,
        )
        return interactionQueue.queue(request)
    }
}
