package d0

/** [values.toBigEndianBytes] under the name that the data logger's event adapter imports. */
fun longToBytes(size: Int, value: Long): List<Byte> = values.toBigEndianBytes(size, value)
