/*
 * Splits bytes into 36-byte chunks and wraps each; the last may be shorter, e.g. 80 bytes give 36,
 * 36, 8.
 */
package app.firmware

import app.core.BinaryData

class ChunkedSeriesDecoder(private val owner: DeviceProperties) :
    (List<Byte>) -> List<BinaryData> {

    override fun invoke(bytes: List<Byte>): List<BinaryData> =
        bytes.toList().chunked(36) { owner.data.wrapList(it.toList()) }
}
