/*
 * Restores the default mode setups from the tool data into local mode state for universal resets
 * and mode clearing, in place of the parent's clear-mode writes. The manual-reset flag links the
 * steps: it is read during the initial commands, written false after a universal reset, and set
 * directly by setOnToolResetEnabled. Gen4 commands go over the encrypted characteristic and are
 * created on first use.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.persistentNonGlobalModeAddresses
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readManualReset
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.writeSetManualReset
import commands.Gen4Commands
import device.connection.GattCharacteristicId
import devices.ToolLazy
import app.sync.ToolParams
import logging.Logger
import settings.toModeSetting
import tooldata.Gen4ToolData

abstract class BaseGen4ModedTool<T : Gen4ToolData>(params: ToolParams<T>) : BaseGlobalModedTool<T>(params), Gen4ModedTool<T>, Gen4ModedToolState by Gen4ModedToolStateImpl() {

    private val modeSetups = params.toolData.modeSetups
    override val gen4Commands: Gen4Commands by ToolLazy { toolConnection.create<Gen4Commands>(GattCharacteristicId.EncryptedCommunication) }

    override suspend fun resetUniversalSettings(): Boolean {
        // Defaults are looked up by mode address. If the global address has no entry, nothing is
        // written, no event is posted and false is returned.
        val defaultModeSetup = modeSetups[globalModeAddress]
        if (defaultModeSetup == null) {
            // 5 = warning priority
            if (Logger.isLoggable(5, null)) {
                Logger.log(5, "Could not get default data for global mode in ${javaClass.simpleName}", null)
            }
            return false
        }
        // Local state takes the defaults before the write, so it changes even when the
        // manual-reset write is not acknowledged.
        modeState.update(globalModeAddress, defaultModeSetup.toModeSetting())
        val ack = writeSetManualReset(false).await()
        // Observers get the acknowledgement either way, including false.
        universalSettingsReset.postValue(ack)
        if (!ack) {
            if (Logger.isLoggable(5, null)) {
                Logger.log(5, "Could not reset manual reset to false in ${javaClass.simpleName}", null)
            }
        }
        return ack
    }

    override suspend fun sendToolSpecificInitialCommands() {
        super.sendToolSpecificInitialCommands()
        // The manual-reset flag is read only after the parent's initial commands have finished.
        readManualReset().await()
    }

    override suspend fun setOnToolResetEnabled(enabled: Boolean) = writeSetManualReset(enabled).await()
    override suspend fun clearModes(): Boolean =
        persistentNonGlobalModeAddresses
            .all { address ->
                val defaultModeSetup = modeSetups[address]
                // all stops at the first address without defaults, so later addresses keep their
                // state and the result is false.
                if (defaultModeSetup != null) {
                    modeState.update(address, defaultModeSetup.toModeSetting())
                    true
                } else {
                    if (Logger.isLoggable(5, null)) {
                        Logger.log(5, "Could not get default setup settings for $address in ${javaClass.simpleName}", null)
                    }
                    false
                }
            }
}
