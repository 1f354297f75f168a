package utils

object ByteUtils {
    /** Two hex strings, one after the other. */
    fun joinHex(first: String, second: String): String = first + second

    /** [joinHex], under the names that the light bank's commands call. */
    fun combine(first: String, second: String): String = joinHex(first, second)

    fun concat(first: String, second: String): String = joinHex(first, second)

    /** [value] in [length] bytes, most significant first. */
    fun longToBytes(length: Int, value: Long): List<Byte> = values.HexFormat.longToBytes(length, value)
}
