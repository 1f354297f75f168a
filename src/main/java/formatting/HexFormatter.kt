package formatting

/** A number in hex, padded with zeros to its digits. */
object HexFormatter {
    fun fromLong(digits: Int, value: Long): String = value.toString(16).uppercase().padStart(digits, '0')
}

/** [value] in hex, padded with zeros to [digits]. */
fun padHex(value: Int, digits: Int): String = HexFormatter.fromLong(digits, value.toLong())
