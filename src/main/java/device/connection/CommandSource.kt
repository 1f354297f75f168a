package device.connection

/** A set of a connected tool's commands, which a GATT connection makes for one characteristic (`GattConnectionFactory`). */
interface CommandSource
