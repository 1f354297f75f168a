/*
 * Splits bytes into two-byte chunks and wraps each; an odd count leaves a final one-byte chunk.
 */
package app.firmware

import app.core.BinaryData

class PairChunkDecoder(private val owner: DeviceProperties) :
    (List<Byte>) -> List<BinaryData> {

    override fun invoke(bytes: List<Byte>): List<BinaryData> =
        bytes.chunked(2) { owner.data.wrapList(it.toList()) }
}
