/*
 * Decodes a byte list into a string, reading every byte as US-ASCII.
 */
package app.firmware

object AsciiStringDecoder : (List<Byte>) -> String {
    override fun invoke(bytes: List<Byte>): String =
        bytes.toByteArray().toString(Charsets.US_ASCII)
}
