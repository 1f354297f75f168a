/*
 * Provides the battery form of MXDevice on top of BleDevice, exposing an MXCommands set built on
 * first access of mxCommands through a resettableLazy bound to this device.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.BleDevice
import app.sync.ToolParams
import app.sync.resettableLazy
import device.connection.CommunicationCharacteristic
import onekey.openlink.engine.commands.MXCommands
import settings.EmptySettings

internal class MXBatteryImpl(params: ToolParams<EmptySettings>) : BleDevice(params),
                                                                  MXBattery {

    /**
     * MX commands for the battery
     */
    private val mxCommandsLazy = resettableLazy(this) {
        // Commands go over the COMMUNICATION characteristic, and the empty list is passed as the
        // third argument.
        toolConnection.create(MXCommands::class, CommunicationCharacteristic.COMMUNICATION, emptyList())
    }
    override val mxCommands: MXCommands by mxCommandsLazy
}
