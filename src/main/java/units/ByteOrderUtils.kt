package units

/** The number that hex digits spell. */
object ByteOrderUtils {
    fun hexToInt(hex: String): Int = hex.toInt(16)
}
