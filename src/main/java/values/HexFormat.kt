package values

/** Numbers as the tool's bytes, as its service date and passwords are written. */
object HexFormat {
    /** [value] in [size] bytes, most significant first. */
    fun longToBytes(size: Int, value: Long): List<Byte> = toBigEndianBytes(size, value)
}
