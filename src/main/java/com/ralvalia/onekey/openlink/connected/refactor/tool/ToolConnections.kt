package com.ralvalia.onekey.openlink.connected.refactor.tool

import device.connection.GattCharacteristicId
import device.connection.GattConnectionFactory

/** The command set [C] on [characteristic], with no arguments (`toolConnection.create<HydraulicCommands>(...)`). */
inline fun <reified C : Any> GattConnectionFactory<GattCharacteristicId>.create(characteristic: GattCharacteristicId): C =
    create(C::class, characteristic, emptyList())
