package utils

object ByteUtils {
    /** Two hex strings, one after the other. */
    fun joinHex(first: String, second: String): String = first + second
}
