/*
 * Parses the fixed 32-byte static header of the data logger: six 4-byte addresses, a sequential
 * definition count, a real-time definition count, the header size and a value read over all 32
 * bytes. HeaderDefinitionsParser takes the result to learn how many bytes the definitions fill and
 * where sequential ones end.
 */
package app.firmware

import app.core.BigData
import buffers.BufferReader
import onekey.openlink.data.gen4datalogger.NextGenDataLoggerHeader

object StaticHeaderParser : (List<Byte>) -> NextGenDataLoggerHeader.Static {
    override fun invoke(bytes: List<Byte>): NextGenDataLoggerHeader.Static {
        // Only the first 32 bytes are read; longer input is accepted and the rest ignored.
        require(bytes.size >= 32) {
            "Cannot parse from buffer because it is too small, expected 32 got ${bytes.size}"
        }

        // Addresses sit back to back every 4 bytes, at offsets 0, 4, 8, 12, 16 and 20.
        val nextEraseSequentialAddress = BufferReader.readAddress(0, bytes)
        val nextEraseRealTimeAddress = BufferReader.readAddress(4, bytes)
        val nextEraseAddress = BufferReader.readAddress(8, bytes)
        val currentDataSectionStartAddress = BufferReader.readAddress(12, bytes)
        val currentDataSectionEndAddress = BufferReader.readAddress(16, bytes)
        val previousDataSectionEndAddress = BufferReader.readAddress(20, bytes)
        // The four bytes are reversed before BigData reads them; e.g. stored 03 00 00 00 reach
        // BigData as 00 00 00 03.
        val sequentialDefinitionCount = BigData(bytes.slice(24..<28).reversed()).value.toInt()
        // Offsets 28 and 30 each hold a two-byte value read by BufferReader.readShort.
        val realTimeDefinitionCount = BufferReader.readShort(28, bytes)
        val headerSizeBytes = BufferReader.readShort(30, bytes)
        // Read over the full 32-byte range, the same way HeaderDefinitionsParser reads its
        // definitions area.
        val crc = BufferReader.readInt(bytes, 0..<32)

        return NextGenDataLoggerHeader.Static(
            nextEraseSequentialAddress,
            nextEraseRealTimeAddress,
            nextEraseAddress,
            currentDataSectionStartAddress,
            currentDataSectionEndAddress,
            previousDataSectionEndAddress,
            sequentialDefinitionCount,
            realTimeDefinitionCount,
            headerSizeBytes,
            crc
        )
    }
}
