/*
 * Serves as the base for MX tools: it builds the MX command interface from the tool connection and
 * sends a battery-description request as its initial command, with battery state delegated to
 * MXToolStateImpl.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import device.connection.CommunicationCharacteristic
import device.connection.LockCode
import onekey.openlink.engine.commands.MXCommands
import settings.EmptySettings
import app.sync.BleDevice
import app.sync.ToolParams
import sync.lazyWithReset

open class MXToolImpl(
    params: ToolParams<EmptySettings>
) : BleDevice(params), MXTool, MXToolState by MXToolStateImpl() {

    /**
     * Bound to the COMMUNICATION characteristic, with an empty list as the last argument.
     */
    override val mxCommands: MXCommands by lazyWithReset {
        toolConnection.create(
            MXCommands::class,
            CommunicationCharacteristic.COMMUNICATION,
            emptyList()
        )
    }

    override suspend fun sendToolSpecificInitialCommands() {
        mxCommands.readBatteryDescription(LockCode.HIGH)
    }
}
