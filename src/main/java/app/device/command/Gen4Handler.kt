package app.device.command

import app.core.BinaryData
import app.core.DataFactoryImpl
import app.device.payload.CommandPayload
import app.device.payload.PayloadType
import app.device.payload.ReadPayload
import app.device.request.ToolRequestBuilder
import app.device.request.devices.CommandRequest
import app.device.request.devices.ReadRequest
import app.device.request.devices.ToolCommandRegistry
import app.firmware.DeviceProperties
import app.result.Result
import device.connection.CommandType
import device.connection.InteractionQueue
import device.connection.LockCode
import device.connection.PayloadBuilder
import settingvalues.SettingRef

/** A Gen4 moded tool's commands: its manual reset, the reads of its settings' values and its recalibration timers. */
class Gen4Handler(
    interactionQueue: InteractionQueue,
    toolRequests: ToolRequestBuilder,
    private val properties: DeviceProperties,
) : BaseCommandHandler(interactionQueue), commands.Gen4Commands,
    ManualResetCommands by ManualResetHandler(interactionQueue, toolRequests, properties) {

    override suspend fun readValue(setting: SettingRef, lockCode: LockCode): Result<Long> {
        val payload = ReadPayload(ToolCommandRegistry.ConstantValues.defaultValue(), setting.tag, PayloadType.Default)
        return interactionQueue.queue(ReadRequest(CommandType.READ_FEATURE_DATA, payload, lockCode, properties.singleValue))
    }

    override suspend fun readRecalibrationState(toolAddress: BinaryData, codeToUse: LockCode): Result<RecalibrationReading> {
        val payload = ReadPayload(toolAddress, ToolCommandRegistry.ReadValues.recalibrationState.value, PayloadType.Default)
        return interactionQueue.queue(ReadRequest(CommandType.READ_RECALIBRATION_STATE, payload, codeToUse, reading))
    }

    override suspend fun writeRecalibrationState(
        recalibrationState: RecalibrationReading,
        toolAddress: BinaryData,
        codeToUse: LockCode,
    ): Result<List<BinaryData>> {
        val content = listOf(recalibrationState.recalibrationValue, recalibrationState.currentValue).map { DataFactoryImpl.fromNumber(4, it) }
        val payload = CommandPayload(toolAddress, ToolCommandRegistry.ReadValues.recalibrationState.value, PayloadType.Default, content)
        return interactionQueue.queue(CommandRequest(CommandType.WRITE_RECALIBRATION_STATE, payload, codeToUse, properties.channels))
    }

    /** The recalibration timer's two counts, four bytes each, most significant first. */
    private val reading = PayloadBuilder(8) { bytes ->
        val number = { from: Int -> bytes.subList(from, from + 4).fold(0) { value, byte -> (value shl 8) or (byte.toInt() and 0xFF) } }
        RecalibrationReading(number(0), number(4))
    }
}
