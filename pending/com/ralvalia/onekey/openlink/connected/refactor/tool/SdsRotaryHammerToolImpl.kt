/*
 * Implements the rotary hammer on top of BleDevice, takes its state fields by delegation to a
 * fresh SdsRotaryHammerToolStateImpl, and adds the tool-specific commands and start-up reads.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import commands.SdsCommands

import N9.y_2

import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readSecondsSinceLastService
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readServiceStatus

import app.sync.BleDevice
import app.sync.ToolParams
import sync.lazyWithReset

import device.connection.GattCharacteristicId.CommunicationCharacteristic

import settings.SdsRotaryHammerSettings

class SdsRotaryHammerToolImpl(
    params: ToolParams<SdsRotaryHammerSettings>
) :
    BleDevice<SdsRotaryHammerSettings>(params),
    SdsRotaryHammerTool,
    SdsRotaryHammerToolState by SdsRotaryHammerToolStateImpl() {

    /**
     * Built on first access from toolConnection on the communication characteristic, then cast to
     * SdsCommands.
     */
    override val sdsCommands: SdsCommands by lazyWithReset {
        toolConnection.create(SdsCommands::class, CommunicationCharacteristic.COMMUNICATION, y_2.c) as SdsCommands
    }

    override suspend fun sendToolSpecificInitialCommands() {
        readServiceStatus()
        // initialized is set only after both reads return; if either one throws, the assignment is
        // never reached and the flag stays false.
        readSecondsSinceLastService()
        initialized.value = true
    }
}
