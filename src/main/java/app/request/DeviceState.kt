package app.request

/** A tool's state as its Bluetooth module reads it ([request.DeviceState]), under the name that `BleCommandHandler` imports. */
typealias DeviceState = request.DeviceState
