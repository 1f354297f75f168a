/*
 * Returns a payload's first byte, throwing IndexOutOfBoundsException when the list is empty.
 */
package app.firmware

internal object FirstByteReader : (List<Byte>) -> Byte {
    override fun invoke(bytes: List<Byte>): Byte {
        return bytes[0]
    }
}
