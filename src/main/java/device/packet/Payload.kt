package device.packet

/** What a packet carries, as the bytes that are sent. */
abstract class Payload {
    abstract fun toByteList(): List<Byte>
}
