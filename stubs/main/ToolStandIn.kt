package stubs.bluetooth

import app.core.BinaryData
import app.core.DataFactoryImpl
import app.device.payload.ToolPayload
import app.device.request.devices.CommandRequest
import app.device.request.devices.ToolCommandRegistry
import device.connection.CharacteristicChannel
import device.connection.GattCharacteristicId
import onekey.data.primitive.Mpbid
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for a tool that the app connects to over Bluetooth (a device), with its GATT link. It
 * answers below the app's own connection code: the frames that the app's command handlers queue
 * (`device.connection.ChannelInteractionQueue`) come to [exchange] as the tool's characteristics would take them, and
 * it answers as the tool would, with the codes of the app's `ToolCommandRegistry`. It keeps what it is written under
 * each object and tag, and answers reads from it; what it reports of itself (its firmware version, mode, state,
 * events, alerts) a test gives it with [report], its memory (the modes' places) with [memory], its data log's events
 * with [dataLog]. A value that it holds
 * nothing under is refused. It takes a new
 * firmware image in chunks and, once it runs it, reports the image's version (its first four bytes). It takes no
 * connection while [refusesConnection].
 */
class StandInTool(val mpbid: Mpbid, firmwareVersion: String = "1.0.0.0") :
    CharacteristicChannel.Factory<GattCharacteristicId>, CharacteristicChannel {

    private val values = ConcurrentHashMap<List<Byte>, List<Byte>>()

    /** The frames that the tool was sent, in their order. */
    val received = mutableListOf<List<Byte>>()

    /** The tool refuses to be connected to. */
    var refusesConnection = false

    /** The tags under which the tool refuses what it is sent, as a tool that fails does. */
    val refusedTags = mutableSetOf<BinaryData>()

    init {
        report(ToolCommandRegistry.ReadValues.toolFirmwareVersion.value, firmwareVersion.split('.').map { it.toInt().toByte() })
        report(ToolCommandRegistry.ReadValues.maxPacket.value, listOf(0, 0, 0, 244.toByte()))
        report(ToolCommandRegistry.ReadValues.bootloaderVersion.value, listOf(1, 0, 0, 0))
        // The tool's Bluetooth module is in wireless mode.
        report(ToolCommandRegistry.ConstantValues.deviceId(), ToolCommandRegistry.ReadValues.wirelessModeRead.value, listOf(1))
        report(ToolCommandRegistry.ConstantValues.deviceId(), ToolCommandRegistry.ReadValues.mpbidRead.value, mpbid.hexValue.toByteArray().toList())
    }

    /** The tool holds [value] under [tag] of itself (the tool's object). */
    fun report(tag: BinaryData, value: List<Byte>) = report(ToolCommandRegistry.ConstantValues.defaultValue(), tag, value)

    /** The tool holds [value] under [tag] of the object at [address]. */
    fun report(address: BinaryData, tag: BinaryData, value: List<Byte>) {
        values[address.bytes + tag.bytes] = value
    }

    /** What the tool's memory holds at [address] (a mode's, an object's), null for nothing. */
    fun memory(address: Int): List<Byte>? =
        values[DataFactoryImpl.fromNumber(4, address).bytes + ToolCommandRegistry.ReadValues.memoryValue.value.bytes]

    /** The tool's memory holds [bytes] at [address]. */
    fun memory(address: Int, bytes: List<Byte>) =
        report(DataFactoryImpl.fromNumber(4, address), ToolCommandRegistry.ReadValues.memoryValue.value, bytes)

    /**
     * The tool's data log holds [events] (each event's bytes), whose items [definitions] gives (id to size in bytes),
     * laid out in its memory as the app's `NextGenDataLoggerHandler` reads it: the header's static section at 0, the
     * definitions at 0x20, the events one after the other from 0x1000.
     */
    fun dataLog(definitions: List<Pair<Int, Int>>, events: List<List<Byte>>) {
        val size = definitions.sumOf { it.second }
        val number = { value: Int, length: Int -> DataFactoryImpl.fromNumber(length, value).bytes }
        memory(0, number(0x1000 + size * events.size, 4) + List(20) { 0 } + number(0, 2) + number(definitions.size, 2) + number(0, 4))
        memory(0x20, definitions.flatMap { (id, length) -> number(id, 2) + number(length, 2) })
        events.forEachIndexed { n, event -> memory(0x1000 + size * n, event) }
    }

    /** What the tool holds under [tag] of itself, null for nothing. */
    fun valueOf(tag: BinaryData): List<Byte>? = valueOf(ToolCommandRegistry.ConstantValues.defaultValue(), tag)

    /** What the tool holds under [tag] of the object at [address], null for nothing. */
    fun valueOf(address: BinaryData, tag: BinaryData): List<Byte>? = values[address.bytes + tag.bytes]

    override fun resolveTarget(id: GattCharacteristicId): CharacteristicChannel = this

    override suspend fun exchange(frame: List<Byte>): List<Byte> {
        synchronized(received) { received += frame }
        // The frame: operation, part, the address after its length, the tag after its length, then the content.
        val operation = frame[0]
        val addressLength = frame[2].toInt()
        val address = frame.subList(3, 3 + addressLength)
        val tagLength = frame[3 + addressLength].toInt()
        val tagStart = 4 + addressLength
        val key = address + frame.subList(tagStart, tagStart + tagLength)
        val content = frame.drop(tagStart + tagLength)
        if (refusedTags.any { it.bytes == key.drop(addressLength) }) return listOf(REFUSED)
        if (address == ToolCommandRegistry.ConstantValues.otaCommand().bytes) return takeImage(key.drop(addressLength), content)
        return when (operation) {
            ToolPayload.READ -> values[key]?.let { listOf(CommandRequest.ACCEPTED) + it } ?: listOf(REFUSED)
            else -> {
                values[key] = content
                listOf(CommandRequest.ACCEPTED)
            }
        }
    }

    /** The chunks of the firmware image that the tool takes, by their number. */
    private val image = sortedMapOf<Int, List<Byte>>()

    /** The tool takes a new firmware image: it starts, takes its chunks, then runs it and reports its version. */
    private fun takeImage(tag: List<Byte>, content: List<Byte>): List<Byte> {
        when (tag) {
            ToolCommandRegistry.ReadValues.otaStartValue.value.bytes -> image.clear()
            ToolCommandRegistry.ReadValues.otaChunkValue.value.bytes ->
                image[((content[0].toInt() and 0xFF) shl 8) or (content[1].toInt() and 0xFF)] = content.drop(2)
            ToolCommandRegistry.ReadValues.otaPacketValue.value.bytes -> {
                val whole = image.values.flatten()
                if (whole.size < 4) return listOf(REFUSED)
                // The image's first four bytes are its version.
                report(ToolCommandRegistry.ReadValues.toolFirmwareVersion.value, whole.take(4))
            }
            else -> return listOf(REFUSED)
        }
        return listOf(CommandRequest.ACCEPTED)
    }

    private companion object {
        const val REFUSED: Byte = 1
    }
}
