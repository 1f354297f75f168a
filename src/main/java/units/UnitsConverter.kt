package units

/** Reads a run of bytes as one unsigned number, the first byte the most significant. */
object UnitsConverter {
    fun convert(bytes: List<Byte>): Long = toNumber(bytes)
}
