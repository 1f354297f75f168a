package values

/** [value]'s lowest [size] bytes, the most significant first. */
fun toBigEndianBytes(size: Int, value: Long): List<Byte> = (size - 1 downTo 0).map { (value shr (8 * it)).toByte() }
