package hex

/** The number that a string of hex digits stands for; throws NumberFormatException on another character. */
fun parseHex(hex: String): Int = hex.toInt(16)

/** [parseHex] under the name that the moded tools' legacy session calls. */
fun hexToInt(hex: String): Int = parseHex(hex)

/** Each byte in two hex digits. */
fun bytesToHex(bytes: List<Byte>): String = units.toHex(bytes)
