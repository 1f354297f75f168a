/*
 * Splits bytes into four-byte chunks copied into values; e.g. ten bytes give chunks of 4, 4 and 2.
 */
package app.firmware

import app.core.BinaryData

class QuadChunkDecoder(private val owner: DeviceProperties) :
    (List<Byte>) -> List<BinaryData> {

    override fun invoke(bytes: List<Byte>): List<BinaryData> =
        bytes.chunked(4) { owner.data.copyBytes(it.toList()) }
}
