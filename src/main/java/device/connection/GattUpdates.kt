package device.connection

/** What a tool's GATT connection reports. */
sealed interface GattUpdates {
    /** The connection's new state. */
    data class ConnectionUpdate(val state: ConnectionState) : GattUpdates
}
