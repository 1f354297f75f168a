/*
 * Splits a header into eight copied fields: two single bytes, a 4-byte field, two 2-byte fields
 * and three single bytes.
 */
package app.firmware

import app.core.BinaryData

class ShortHeaderSplitDecoder(private val owner: DeviceProperties) :
    (List<Byte>) -> List<BinaryData> {

    /**
     * Indexes are fixed, so input under 13 bytes throws and bytes after index 12 are ignored.
     */
    override fun invoke(bytes: List<Byte>): List<BinaryData> = listOf(
        owner.data.copyBytes(listOf(bytes[0])),
        owner.data.copyBytes(listOf(bytes[1])),
        owner.data.copyBytes(bytes.slice(2..5)),
        owner.data.copyBytes(bytes.slice(6..7)),
        owner.data.copyBytes(bytes.slice(8..9)),
        owner.data.copyBytes(listOf(bytes[10])),
        owner.data.copyBytes(listOf(bytes[11])),
        owner.data.copyBytes(listOf(bytes[12])),
    )
}
