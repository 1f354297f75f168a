/*
 * Maps each byte, in order, to its own value from owner.data.ofNumber(1, byte); empty input gives
 * an empty list.
 */
package app.firmware

import app.core.BinaryData

class ByteListCopyMapper(private val owner: DeviceProperties) :
    (List<Byte>) -> List<BinaryData> {

    override fun invoke(bytes: List<Byte>): List<BinaryData> =
        bytes.map { owner.data.ofNumber(1, it) }
}
