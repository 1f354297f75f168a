/*
 * Decodes a record as fixed fields from the owner's payload builder plus one wrapped payload, or
 * returns an empty list when the fixed fields fail to decode.
 */
package app.firmware

import app.core.BinaryData

class BoundedRecordDecoder(private val owner: DeviceProperties) :
    (List<Byte>) -> List<BinaryData> {

    override fun invoke(bytes: List<Byte>): List<BinaryData> {
        val fixedFields = owner.payloadBuilder.value
            .decode(bytes)
            ?: return emptyList()

        // The first fixed field gives the payload length after an 8-byte prefix; e.g. 10 gives end
        // 18, clipped to the byte count.
        val payloadEnd = fixedFields[0].value.toInt() + 8
        val payload = bytes.slice(8 until minOf(payloadEnd, bytes.size))

        return fixedFields + owner.data.wrapList(payload)
    }
}
