package hex

/** The number that a string of hex digits stands for; throws NumberFormatException on another character. */
fun parseHex(hex: String): Int = hex.toInt(16)
