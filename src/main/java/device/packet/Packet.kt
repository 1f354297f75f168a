package device.packet

/** A packet that a connected tool sends, which its pending command handles (`PrioritizedTask.handle`). */
interface Packet {
    /** The packet's bytes as they came over the link. */
    val bytes: List<Byte>
}
