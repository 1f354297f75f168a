package decoding

import crypto.EncodedKey
import java.io.ByteArrayInputStream
import java.io.IOException

/** Reads a key from its encoded bytes. */
fun interface KeyDecoder {
    @Throws(IOException::class)
    fun decodeKey(inputStream: ByteArrayInputStream): EncodedKey
}
