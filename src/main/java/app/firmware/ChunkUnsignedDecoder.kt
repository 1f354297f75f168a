/*
 * Reads the whole byte list as one value through owner.state and returns its unsigned form.
 */
package app.firmware

class ChunkUnsignedDecoder(private val owner: DeviceProperties) :
    (List<Byte>) -> Any? {

    override fun invoke(bytes: List<Byte>): Any? =
        owner.state.fromBytes(bytes.toList()).toUnsigned()
}
