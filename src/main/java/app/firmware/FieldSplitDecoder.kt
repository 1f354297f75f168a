/*
 * Cuts a fixed-layout record into eleven copied fields: 21 bytes, 5 bytes, seven 4-byte fields, 8
 * bytes and a final 4 bytes.
 */
package app.firmware

import app.core.BinaryData

class FieldSplitDecoder(private val owner: DeviceProperties) :
    (List<Byte>) -> List<BinaryData> {

    /**
     * Ranges are fixed, so input shorter than 66 bytes makes slice throw and bytes past index 65
     * are ignored.
     */
    override fun invoke(bytes: List<Byte>): List<BinaryData> = listOf(
        owner.data.copyBytes(bytes.slice(0..20)),
        owner.data.copyBytes(bytes.slice(21..25)),
        owner.data.copyBytes(bytes.slice(26..29)),
        owner.data.copyBytes(bytes.slice(30..33)),
        owner.data.copyBytes(bytes.slice(34..37)),
        owner.data.copyBytes(bytes.slice(38..41)),
        owner.data.copyBytes(bytes.slice(42..45)),
        owner.data.copyBytes(bytes.slice(46..49)),
        owner.data.copyBytes(bytes.slice(50..53)),
        owner.data.copyBytes(bytes.slice(54..61)),
        owner.data.copyBytes(bytes.slice(62..65)),
    )
}
