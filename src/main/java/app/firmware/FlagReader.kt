/*
 * Reads a payload's first byte as a boolean that is true only for value 1.
 */
package app.firmware

class FlagReader(private val owner: DeviceProperties) : (List<Byte>) -> Boolean {
    override fun invoke(bytes: List<Byte>): Boolean = owner.api.ofByte(bytes[0]).value == 1L
}
