package app.bluetooth3

import app.device.command.BaselineCommandHandler
import app.device.command.BaselineReadCommands
import app.device.command.FirmwareImageCommands
import app.device.command.FirmwareImageHandler
import app.firmware.DeviceProperties
import device.connection.ChannelInteractionQueue
import device.connection.CharacteristicChannel
import device.connection.GattCharacteristicId
import device.connection.GattConnectionFactory
import device.connection.InteractionQueue
import ha.d_2

/**
 * Makes a connected tool's command sets on the characteristics of its GATT link ([channels]): each set's handler,
 * whose requests go on the queue of its characteristic, one queue a characteristic.
 */
class BluetoothCommandsFactory(
    private val channels: CharacteristicChannel.Factory<GattCharacteristicId>,
    private val properties: DeviceProperties,
) : GattConnectionFactory<GattCharacteristicId> {
    private val queues = mutableMapOf<GattCharacteristicId, InteractionQueue>()

    override fun <C : Any> create(target: d_2<C>, characteristicId: GattCharacteristicId, items: List<Any?>): C {
        val queue = synchronized(queues) {
            queues.getOrPut(characteristicId) { ChannelInteractionQueue(channels.resolveTarget(characteristicId)) }
        }
        val commands: Any = when (target) {
            BaselineReadCommands::class -> BaselineCommandHandler(queue, properties)
            FirmwareImageCommands::class -> FirmwareImageHandler(queue)
            else -> throw UnsupportedOperationException("The link makes no ${target.simpleName}")
        }
        return target.java.cast(commands)
    }
}
