/*
 * Parses a data logger header's definitions section, whose layout comes from an already parsed
 * static header: sequential definitions, then real-time ones, then a two-byte stored CRC. It
 * checks the size, reads a value over the whole definitions area and the stored CRC after it, and
 * splits the area at the sequential byte count.
 */
package app.firmware

import buffers.BufferReader
import onekey.openlink.data.gen4datalogger.NextGenDataLoggerHeader

class HeaderDefinitionsParser(
    private val staticHeader: NextGenDataLoggerHeader.Static
) : (List<Byte>) -> NextGenDataLoggerHeader.Definitions {

    override fun invoke(bytes: List<Byte>): NextGenDataLoggerHeader.Definitions {
        // Definitions are followed by a two-byte stored CRC
        val minimumSize = staticHeader.sizeBytes + 2
        require(bytes.size >= minimumSize) {
            "Cannot parse from buffer because it is too small, expected $minimumSize got ${bytes.size}"
        }

        // Each sequential definition takes 4 bytes; e.g. 3 definitions fill bytes 0–11, and
        // real-time ones run from 12 up to sizeBytes.
        val sequentialSize = staticHeader.sequentialDefinitionCount * 4
        val crc = BufferReader.readInt(bytes, 0..<staticHeader.sizeBytes)
        // Masking keeps the low 16 bits so the stored value is unsigned, e.g. -1 becomes 65535.
        val crcStored = BufferReader.readShort(staticHeader.sizeBytes, bytes) and 0xFFFF

        val sequentialDataPoints = BufferReader.readList(bytes, 0..<sequentialSize)
        val realTimeDataPoints =
            BufferReader.readList(bytes, sequentialSize..<staticHeader.sizeBytes)

        return NextGenDataLoggerHeader.Definitions(
            sequentialDataPoints,
            realTimeDataPoints,
            crc,
            crcStored
        )
    }
}
