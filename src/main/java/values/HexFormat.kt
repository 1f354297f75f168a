package values

import events.ToolDetails

/** Numbers as the tool's bytes, as its service date and passwords are written. */
object HexFormat {
    /** [value] in [size] bytes, most significant first. */
    fun longToBytes(size: Int, value: Long): List<Byte> = toBigEndianBytes(size, value)

    /** The password that the tool of [details] takes: its own, else its default one; null when it tells neither. */
    fun toPassword(details: ToolDetails): String? = details.password ?: details.defaultPassword
}
