package app.device.payload

import app.core.BinaryData
import device.packet.Payload

/**
 * What a request asks a tool: to read ([ReadPayload]) or write ([CommandPayload]) the value under [tag] of the
 * object at [address], on the part of the tool that [type] names. As sent, it is one frame: the operation byte,
 * the type's code, the address and the tag (each after its length in a byte), then the bytes of [content].
 */
sealed class ToolPayload(
    val operation: Byte,
    val address: BinaryData,
    val tag: BinaryData,
    val type: PayloadType,
    val content: List<BinaryData>,
) : Payload() {
    override fun toByteList(): List<Byte> =
        listOf(operation, type.code, address.size.toByte()) + address.bytes + tag.size.toByte() + tag.bytes +
            content.flatMap { it.bytes }

    companion object {
        const val READ: Byte = 0x52
        const val WRITE: Byte = 0x57
    }
}

/** Reads the value under [tag], sending [write] with the read. */
class ReadPayload(address: BinaryData, tag: BinaryData, type: PayloadType, write: List<BinaryData> = emptyList()) :
    ToolPayload(READ, address, tag, type, write)

/** Writes [content] under [tag]. */
class CommandPayload(address: BinaryData, tag: BinaryData, type: PayloadType, content: List<BinaryData>) :
    ToolPayload(WRITE, address, tag, type, content)
