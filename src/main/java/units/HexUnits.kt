package units

/** The bytes as an unsigned number, the first byte the most significant. */
fun toNumber(bytes: List<Byte>): Long = bytes.fold(0L) { number, byte -> (number shl 8) or (byte.toLong() and 0xFF) }

/** Two hex digits a byte, in order. */
fun toHex(bytes: List<Byte>): String = bytes.joinToString("") { "%02X".format(it) }

/** The bytes that [hex] spells, two digits a byte. */
fun parseHex(hex: String): List<Byte> = hex.chunked(2).map { it.toInt(16).toByte() }
