package request

/** A tool's state as its Bluetooth module reads it (`DeviceReadApi.readDeviceState`); no file in the build reads one. */
interface DeviceState
