package connection

import device.connection.GattCharacteristicId

/** How a tool's command set is made: the characteristic that its commands go over. */
enum class CommandOptions(val characteristic: GattCharacteristicId) {
    Default(GattCharacteristicId.COMMUNICATION),
}
