package com.ralvalia.onekey.openlink.connected.refactor.tool

import connection.CommandOptions
import kotlin.reflect.KClass

import device.connection.GattCharacteristicId
import device.connection.GattConnectionFactory

/** The command set [C] on [characteristic], with no arguments (`toolConnection.create<HydraulicCommands>(...)`). */
inline fun <reified C : Any> GattConnectionFactory<GattCharacteristicId>.create(characteristic: GattCharacteristicId): C =
    create(C::class, characteristic, emptyList())

/** The command set [type] over the characteristic that [options] name, with [items] handed to it. */
fun <C : Any> GattConnectionFactory<GattCharacteristicId>.createCommands(type: KClass<C>, options: CommandOptions, items: List<Any?>): C =
    create(type, options.characteristic, items)

/** [createCommands] under the name that the torque wrench's tool calls. */
fun <C : Any> GattConnectionFactory<GattCharacteristicId>.resolve(type: KClass<C>, channel: CommandOptions, items: List<Any?>): C =
    createCommands(type, channel, items)
