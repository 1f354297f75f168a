package request

/** A tool's state as its Bluetooth module reads it (`DeviceReadApi.readDeviceState`). */
interface DeviceState
