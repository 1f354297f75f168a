package app.bluetooth3

import app.device.command.BaselineCommandHandler
import app.device.command.BaselineReadCommands
import app.device.command.DtwCommands
import app.device.command.DtwHandler
import app.device.command.FirmwareImageCommands
import app.device.command.ManualResetCommands
import app.device.command.ManualResetHandler
import app.device.command.ServiceDateCommands
import app.device.command.ServiceDateHandler
import app.device.request.ToolRequestBuilder
import app.device.command.FirmwareImageHandler
import app.device.command.ItemListSource
import app.device.command.MemoryCommandHandler
import app.firmware.DeviceProperties
import device.connection.ChannelInteractionQueue
import device.connection.CharacteristicChannel
import device.connection.GattCharacteristicId
import device.connection.GattConnectionFactory
import device.connection.InteractionQueue
import kotlin.reflect.KClass

/**
 * Makes a connected tool's command sets on the characteristics of its GATT link ([channels]): each set's handler,
 * whose requests go on the queue of its characteristic, one queue a characteristic; the queues log their exchanges in
 * [log], where one is given.
 */
class BluetoothCommandsFactory(
    private val channels: CharacteristicChannel.Factory<GattCharacteristicId>,
    private val properties: DeviceProperties,
    private val dateProvider: time.DateProvider,
    private val log: onekey.openlink.connection.InteractionLogger? = null,
) : GattConnectionFactory<GattCharacteristicId> {
    private val queues = mutableMapOf<GattCharacteristicId, InteractionQueue>()
    private val requests = ToolRequestBuilder(properties.api)

    /** The Bluetooth module's readers, on the values that [properties] makes. */
    private val moduleReaders = app.firmware.DecoderRegistry(properties.state)

    override fun <C : Any> create(target: KClass<C>, characteristicId: GattCharacteristicId, items: List<Any?>): C {
        val queue = synchronized(queues) {
            queues.getOrPut(characteristicId) { ChannelInteractionQueue(channels.resolveTarget(characteristicId), log, characteristicId.name) }
        }
        val commands: Any = when (target) {
            BaselineReadCommands::class, app.device.command.BaselineWriteCommands::class -> BaselineCommandHandler(queue, properties)
            FirmwareImageCommands::class -> FirmwareImageHandler(queue)
            ItemListSource::class -> MemoryCommandHandler(queue)
            DtwCommands::class -> DtwHandler(queue, requests, properties)
            ManualResetCommands::class -> ManualResetHandler(queue, requests, properties)
            commands.Gen4Commands::class -> app.device.command.Gen4Handler(queue, requests, properties)
            ServiceDateCommands::class -> ServiceDateHandler(queue, requests, properties)
            app.device.command.SdsCommands::class -> app.device.command.SdsHandler(queue, properties)
            app.device.command.NextGenDataLoggerCommands::class -> app.device.command.NextGenDataLoggerHandler(queue)
            // The MX tools' commands; a light's writes are sent up to three times while the tool doesn't answer.
            app.device.command.ToolCommands::class -> app.device.command.ToolCommandExecutor(queue, requests, properties, 3)
            app.device.command.DeviceWriteApi::class -> app.device.command.DeviceWriter(queue, requests, properties, dateProvider)
            app.device.command.DeviceReadApi::class -> app.device.command.BleCommandHandler(queue, requests, moduleReaders, dateProvider)
            else -> throw UnsupportedOperationException("The link makes no ${target.simpleName}")
        }
        return target.java.cast(commands)
    }
}
