package commands

import app.device.request.devices.ToolCommandRegistry as Registry
import formatting.HexFormatter
import units.parseHex
import units.toHex

/** What a legacy command does: the connection's command types (`device.connection.CommandType`). */
typealias CommandType = device.connection.CommandType

/**
 * A command of a legacy tool session (`app.modecontrol.ActiveTool.sendCommand`): a [write] or a [read] of the value
 * under a tag of the tool's object at [address], both in hex. [data] starts with the tag (two bytes); for a write
 * what the tool is sent follows it, for a read the size that it answers with.
 */
class Command(val write: Boolean, val read: Boolean, val type: CommandType, val address: String, val data: String) {
    /** The tag of the value, the first two bytes of [data]. */
    val tag: String get() = data.take(TAG_DIGITS)

    /** What follows the tag in [data]. */
    val content: String get() = data.drop(TAG_DIGITS)

    fun address(): String = address

    override fun toString() = "$type $address $data"

    private companion object {
        const val TAG_DIGITS = 4
    }
}

/** The tool's answer to [command]: the value's bytes, without the status. */
class CommandEvent(val command: Command, private val bytes: List<Byte>) {
    fun bytes(): List<Byte> = bytes

    fun byteValues(): List<Byte> = bytes

    fun responseValues(): List<Byte> = bytes

    /** Each byte in two hex digits. */
    fun hexValues(): List<String> = bytes.map { toHex(listOf(it)) }
}

/** The legacy session's reads of what every tool tells of itself, and of a light's state. */
object CommandFactory {
    private fun read(type: CommandType, address: app.core.BinaryData, tag: app.core.BinaryData, size: Int) =
        Command(false, true, type, address.hexString, tag.hexString + toHex(listOf(size.toByte())))

    private val tool get() = Registry.ConstantValues.defaultValue()

    /** The light's brightness and state. */
    fun statusRequest() = read(CommandType.READ_MX_LIGHT_BRIGHTNESS, tool, Registry.ReadValues.lightBrightness.value, 2)

    /** The light's battery state: its charge, its voltage and its temperature. */
    fun levelsRequest() = read(CommandType.READ_MX_LIGHT_BATTERY_STATE, tool, Registry.ReadValues.lightBatteryStateCharge.value, 7)

    /** The light's schedule. */
    fun settingsRequest() = read(CommandType.READ_MX_LIGHT_SCHEDULE, tool, Registry.ReadValues.lightSchedule.value, 5)

    fun readToolInfo() = read(CommandType.READ_BLE_MPBID, Registry.ConstantValues.deviceId(), Registry.ReadValues.mpbidRead.value, 8)

    fun readSerialNumber() = read(CommandType.READ_PART_NUMBER, tool, Registry.ReadValues.partNumber.value, 4)

    fun readFirmwareVersion() = read(CommandType.READ_TOOL_FIRMWARE_VERSION, tool, Registry.ReadValues.toolFirmwareVersion.value, 4)

    fun readBatteryLevel() = read(CommandType.READ_BATTERY_LEVEL, tool, Registry.ReadValues.batteryLevel.value, 1)
}

/**
 * A legacy session's read or write of the tool's memory at [address] (hex), which the session hands on whole
 * (`ActiveTool.handleCommand`) and gets back with the tool's answer as its [payload] (the bytes read, in hex).
 * [maxPacketSize] is the most that the link takes in one frame.
 */
class Packet(val type: CommandType, val address: String, val payload: Payload, val write: Boolean, val maxPacketSize: Int) {
    /** A read's length in bytes, a write's data in hex, an answer's bytes in hex. */
    class Payload(val value: Any?)

    /** The size of each value that a write's data holds. */
    enum class Length { FOUR_BYTES }

    /** The same packet with the tool's answer ([bytes]) as its payload. */
    fun answered(bytes: List<Byte>) = Packet(type, address, Payload(toHex(bytes)), write, maxPacketSize)

    /** The bytes that a write sends. */
    fun dataBytes(): List<Byte> = parseHex(payload.value as String)

    class ReadRequest(private val type: CommandType, private val address: String, private val length: Int, private val maxPacketSize: Int) {
        fun build() = Packet(type, address, Payload(length), false, maxPacketSize)
    }

    /**
     * The write of a moded tool's mode at [address]: its [header] there and its [data] eight bytes on, where the tool
     * keeps them.
     */
    class WriteSettings(private val address: String, private val data: String, private val header: String, private val maxPacketSize: Int) {
        fun toRequest() = listOf(
            Packet(CommandType.WRITE_MEMORY, address, Payload(header), true, maxPacketSize),
            Packet(CommandType.WRITE_MEMORY, HexFormatter.fromLong(4, address.toLong(16) + 8), Payload(data), true, maxPacketSize),
        )
    }

    /** The read of [length] bytes at [address]. */
    class Read(private val type: CommandType, private val address: String, private val length: Byte, private val maxPacketSize: Int) {
        fun toRequest() = listOf(ReadRequest(type, address, length.toInt() and 0xFF, maxPacketSize).build())
    }

    class WriteRequest(
        private val type: CommandType,
        private val address: String,
        private val data: String,
        private val maxPacketSize: Int,
        @Suppress("unused") private val length: Length,
    ) {
        fun build() = Packet(type, address, Payload(data), true, maxPacketSize)
    }
}

/** The legacy session's commands and where a tool keeps what they read, under the name that the moded tools' session calls. */
typealias ToolCommandRegistry = devices.ToolCommandRegistry
