/*
 * Tells whether a payload holds any non-zero byte; an empty payload gives false.
 */
package app.firmware

internal object NonZeroBytesCheck : (List<Byte>) -> Boolean {
    override fun invoke(bytes: List<Byte>): Boolean {
        return bytes.any { bytesByte -> bytesByte != 0.toByte() }
    }
}
