package devices

/** The device type that the place item detail's params import from here. */
typealias Device = device.Device
