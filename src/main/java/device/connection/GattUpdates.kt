package device.connection

/** What a tool's GATT connection reports. */
sealed interface GattUpdates {
    /** The connection's new state. */
    data class ConnectionUpdate(val state: ConnectionState) : GattUpdates

    /** The tool's signal strength in dBm, as the link read it. */
    data class RssiUpdate(val rssi: Int) : GattUpdates

    /** The [value] that the tool notified on the characteristic [uuid]. */
    data class CharacteristicUpdate(val uuid: java.util.UUID, val value: List<Byte>) : GattUpdates
}
