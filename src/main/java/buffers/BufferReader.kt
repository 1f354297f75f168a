package buffers

import onekey.openlink.data.address.ObjectAddress
import onekey.openlink.data.address.toObjectAddress
import onekey.openlink.data.gen4datalogger.VariableDefinition

/**
 * Reads the values of a data logger's header as the tool sends it: numbers lowest byte first, addresses four bytes,
 * each variable definition four bytes (its id, then its size, two bytes each), and the header's check as a CRC-16
 * (polynomial 0x1021, starting from 0xFFFF).
 */
object BufferReader {
    /** The four bytes at [offset] as an object address. */
    fun readAddress(offset: Int, bytes: List<Byte>): ObjectAddress = number(bytes, offset, 4).toObjectAddress()

    /** The two bytes at [offset] as a number. */
    fun readShort(offset: Int, bytes: List<Byte>): Int = number(bytes, offset, 2)

    /** The CRC-16 of the bytes in [range]. */
    fun readInt(bytes: List<Byte>, range: IntRange): Int {
        var crc = 0xFFFF
        for (i in range) {
            crc = crc xor ((bytes[i].toInt() and 0xFF) shl 8)
            repeat(8) { crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1 }
            crc = crc and 0xFFFF
        }
        return crc
    }

    /** The variable definitions in [range]. */
    fun readList(bytes: List<Byte>, range: IntRange): List<VariableDefinition> =
        range.step(4).filter { it + 4 <= range.last + 1 }.map { VariableDefinition(number(bytes, it, 2), number(bytes, it + 2, 2)) }

    private fun number(bytes: List<Byte>, offset: Int, size: Int): Int =
        (size - 1 downTo 0).fold(0) { acc, i -> (acc shl 8) or (bytes[offset + i].toInt() and 0xFF) }
}
