package app.device.command

import app.device.payload.PayloadType
import app.device.payload.ReadPayload
import app.device.request.ToolRequestBuilder
import app.device.request.devices.ReadRequest
import app.device.request.devices.ToolCommandRegistry
import app.firmware.DeviceProperties
import app.result.Result
import device.connection.CommandType
import device.connection.InteractionQueue
import device.connection.LockCode
import settingvalues.SettingRef

/** A Gen4 moded tool's commands: its manual reset, and the reads of its settings' values. */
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
}
