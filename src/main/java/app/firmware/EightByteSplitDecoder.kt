/*
 * Splits a record into five wrapped fields: three 2-byte fields from bytes 0–5, then bytes 6 and 7
 * singly.
 */
package app.firmware

import app.core.BinaryData

class EightByteSplitDecoder(private val owner: DeviceProperties) :
    (List<Byte>) -> List<BinaryData?> {

    /**
     * Bytes 6 and 7 default to 0 when absent, but slice throws on input shorter than 6 bytes.
     */
    override fun invoke(bytes: List<Byte>): List<BinaryData?> = listOf(
        owner.data.wrapList(bytes.slice(0..1)),
        owner.data.wrapList(bytes.slice(2..3)),
        owner.data.wrapList(bytes.slice(4..5)),
        owner.data.wrapList(listOf(bytes.getOrElse(6) { 0 })),
        owner.data.wrapList(listOf(bytes.getOrElse(7) { 0 })),
    )
}
