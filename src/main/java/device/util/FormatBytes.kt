package device.util

/** The bytes of a packet as the link's log writes them: two hex digits a byte. */
fun formatBytes(bytes: List<Byte>): String = units.toHex(bytes)
