/*
 * Turns each byte, in order, into a separate value via owner.data.ofNumber(1, byte); no bytes
 * gives no values.
 */
package app.firmware

import app.core.BinaryData

class ByteListMapper(private val owner: DeviceProperties) :
    (List<Byte>) -> List<BinaryData> {

    override fun invoke(bytes: List<Byte>): List<BinaryData> =
        bytes.map { owner.data.ofNumber(1, it) }
}
