package bridge

import app.core.DataFactoryImpl
import app.device.payload.CommandPayload
import app.device.payload.PayloadType
import app.device.payload.ReadPayload
import app.device.request.devices.CommandRequest
import app.device.request.devices.ToolCommandRegistry
import commands.Command
import commands.Packet
import device.connection.ChannelInteractionQueue
import device.connection.CharacteristicChannel
import device.connection.GattCharacteristicId
import device.connection.InteractionQueue
import device.connection.LockCode
import device.connection.PayloadBuilder
import onekey.data.primitive.Mpbid
import result.Result
import java.util.concurrent.atomic.AtomicInteger

/** The state of a legacy tool session's connection, as the session is told of it. */
enum class DisconnectReason {
    DISCONNECTED_BY_APP,
    BLUETOOTH_OFF,
    DISCONNECTED_PACKET_COUNTER,
    Connected,
    DISCONNECTED_BY_USER,
    DISCONNECTED_IDLE_TIMEOUT,
}

/**
 * Opens the link of a legacy tool session to the tool of [mpbid]: [link] gives the tool's GATT link (null when the
 * tool can't be reached or refuses), whose communication characteristic carries the session's commands.
 */
class ConnectionBridgeFactory(
    val mpbid: Mpbid,
    private val link: suspend (Mpbid) -> CharacteristicChannel.Factory<GattCharacteristicId>?,
) {
    suspend fun create(): ConnectionBridge? =
        link(mpbid)?.let { ConnectionBridge(ChannelInteractionQueue(it.resolveTarget(GattCharacteristicId.COMMUNICATION))) }
}

/**
 * A legacy session's commands on the app's connection [queue]: each [Command] and memory [Packet] goes as the
 * connection's request (`CommandRequest` with a `ToolPayload`), and its answer comes back as the value's bytes.
 */
class ConnectionBridge(private val queue: InteractionQueue) {
    private val exchanges = AtomicInteger()
    private val bytes = PayloadBuilder(0) { it }

    /** A command is on its way to the tool and not yet answered. */
    fun isActive(): Boolean = exchanges.get() > 0

    suspend fun send(command: Command, lockCode: LockCode): Result<List<Byte>> {
        val address = DataFactoryImpl.fromHex(command.address)
        val tag = DataFactoryImpl.fromHex(command.tag)
        val content = listOfNotNull(command.content.takeIf { it.isNotEmpty() }?.let { DataFactoryImpl.fromHex(it) })
        val payload = if (command.write) {
            CommandPayload(address, tag, PayloadType.Default, content)
        } else {
            ReadPayload(address, tag, PayloadType.Default, content)
        }
        return exchange(CommandRequest(command.type, payload, lockCode, bytes))
    }

    /** A read or write of the tool's memory at the packet's address. */
    suspend fun send(packet: Packet, lockCode: LockCode): Result<List<Byte>> {
        val address = DataFactoryImpl.fromNumber(4, packet.address.toInt(16))
        val memory = ToolCommandRegistry.ReadValues.memoryValue.value
        val payload = if (packet.write) {
            CommandPayload(address, memory, PayloadType.Default, listOf(DataFactoryImpl.fromBytes(packet.dataBytes())))
        } else {
            ReadPayload(address, memory, PayloadType.Default, listOf(DataFactoryImpl.fromNumber(2, 0)))
        }
        return exchange(CommandRequest(packet.type, payload, lockCode, bytes))
    }

    private suspend fun exchange(request: CommandRequest<List<Byte>>): Result<List<Byte>> {
        exchanges.incrementAndGet()
        try {
            return queue.queue(request)
        } finally {
            exchanges.decrementAndGet()
        }
    }
}
