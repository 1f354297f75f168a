/*
 * Decodes fixed fields through the owner's payload builder and appends everything from byte 8 on
 * as one wrapped value; a failed decode yields an empty list.
 */
package app.firmware

import app.core.BinaryData

class RecordDecoder(private val owner: DeviceProperties) :
    (List<Byte>) -> List<BinaryData> {

    override fun invoke(bytes: List<Byte>): List<BinaryData> {
        val fixedFields = owner.payloadBuilder.value
            .decode(bytes)
            ?: return emptyList()

        // The tail runs to the last byte with no length bound; input under 9 bytes gives an empty
        // slice.
        val record = owner.data.wrapList(bytes.slice(8..bytes.lastIndex))

        return fixedFields + record
    }
}
