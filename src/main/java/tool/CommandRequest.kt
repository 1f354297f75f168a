package tool

import device.connection.CommandType
import device.connection.LockCode
import device.connection.PayloadBuilder
import device.packet.Payload

/** A tool's command ([app.device.request.devices.CommandRequest]) with the arguments that the tool's writes (`DeviceWriter`) give it. */
fun <T> CommandRequest(type: CommandType, payload: Payload, priority: LockCode, extractPayload: PayloadBuilder<T>) =
    app.device.request.devices.CommandRequest(type, payload, priority, extractPayload)

/** The tool's objects and values ([app.device.request.devices.ToolCommandRegistry]), as the tool's writes name them. */
object ToolCommandRegistry {
    val ConstantValues = app.device.request.devices.ToolCommandRegistry.ConstantValues
    val ReadValues = app.device.request.devices.ToolCommandRegistry.ReadValues
    val WriteValues = app.device.request.devices.ToolCommandRegistry.WriteValues
}
