/*
 * Reads a payload as one number through wrapBytes and narrows it to Int.
 */
package app.firmware

class IntValueReader(private val owner: DeviceProperties) : (List<Byte>) -> Int {
    override fun invoke(bytes: List<Byte>): Int = owner.api.wrapBytes(bytes.toList()).value.toInt()
}
