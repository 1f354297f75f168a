/*
 * Wraps all bytes as one value and returns it narrowed to Int.
 */
package app.firmware

class IntFieldDecoder(private val owner: DeviceProperties) :
    (List<Byte>) -> Int {

    override fun invoke(bytes: List<Byte>): Int =
        owner.data.wrapList(bytes).value.toInt()
}
