package device.connection

/** The communication characteristic under the name that the tool classes import from here. */
typealias CommunicationCharacteristic = GattCharacteristicId.CommunicationCharacteristic
