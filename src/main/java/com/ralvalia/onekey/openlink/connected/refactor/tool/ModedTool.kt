/*
 * Declares the contract for a tool with addressable modes, combining baseline tool behaviour, mode
 * state, persistent mode addresses and typed tool data. Callers apply profiles to modes, read or
 * restore default settings, and push mode settings to the tool, either by suspending or by
 * receiving a Deferred result.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import adaptive.AdaptiveSetupSettings
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.StateFlow
import moded.ModedSetup
import modes.ModeAddress2
import onekey.tools.moded.profiles.ToolProfileEntity
import onekey.tools.moded.values.featureitem.Setup
import app.sync.BaselineTool
import tooldata.ToolData

interface ModedTool<T : ToolData> : BaselineTool, ModedToolState, PersistentModes, HasToolData<T> {
    val inWirelessMode: StateFlow<Boolean>

    fun getSortedNonGlobalSetups(): List<Setup>?

    fun applyProfileToAllModes(profile: ToolProfileEntity)

    fun applyProfileToSingleMode(profile: ToolProfileEntity, modeAddress: ModeAddress2)

    suspend fun clearModes(): Boolean

    fun getDefaultAdaptiveSetupSettings(modeAddress: ModeAddress2): AdaptiveSetupSettings?

    fun getModedSetup(interfaceId: InterfaceId): ModedSetup?

    fun hasDefaultSettings(modeAddress: ModeAddress2): Boolean

    fun recoverAdaptiveSetupSettings(modeAddress: ModeAddress2): AdaptiveSetupSettings?

    fun resendModeAdaptiveSetupSettings(modeAddress: ModeAddress2)

    /**
     * The Boolean result comes through the Deferred, so callers can await it or let it run.
     */
    fun writeModeSettings(modeAddress: ModeAddress2): Deferred<Boolean>
}
