package byteutils

/** The bytes as one unsigned number, the first byte highest. */
fun ByteArray.asInt(): Int = fold(0) { acc, byte -> (acc shl 8) or (byte.toInt() and 0xFF) }

/** The bytes in hex, two digits each. */
fun List<Byte>.toHex(): String = joinToString("") { "%02x".format(it.toInt() and 0xFF) }
