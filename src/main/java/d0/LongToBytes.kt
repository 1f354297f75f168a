package d0

/** The low [size] bytes of [value], most significant first: 0x1234 with size 2 gives [0x12, 0x34]. */
fun longToBytes(size: Int, value: Long): List<Byte> = List(size) { i -> (value ushr ((size - 1 - i) * 8)).toByte() }
