package app.core

/** Bytes as binary data, most significant first, under the name that the object addresses make it with. */
typealias ByteArrayData = BigData

/** The bytes of [bytes] as binary data. */
fun ByteArrayData(bytes: ByteArray): BinaryData = BigData(bytes.toList())
