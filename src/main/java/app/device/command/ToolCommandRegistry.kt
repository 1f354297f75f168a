package app.device.command

/** The tool's objects and values ([app.device.request.devices.ToolCommandRegistry]), as the command sets here name them. */
object ToolCommandRegistry {
    val ConstantValues = app.device.request.devices.ToolCommandRegistry.ConstantValues
    val ReadValues = app.device.request.devices.ToolCommandRegistry.ReadValues
    val WriteValues = app.device.request.devices.ToolCommandRegistry.WriteValues
}

typealias CommandRequest<T> = app.device.request.devices.CommandRequest<T>
typealias ReadRequest<T> = app.device.request.devices.ReadRequest<T>
typealias RetryingWriteRequest<T> = app.device.request.devices.RetryingWriteRequest<T>
