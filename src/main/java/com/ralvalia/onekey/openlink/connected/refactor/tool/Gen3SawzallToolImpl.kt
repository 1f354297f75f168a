package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import asyncutil.launchAsync
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.getPersistentNonGlobalModeAddresses
import kotlinx.coroutines.Deferred
import modes.ModeAddress2
import setup.Gen3SawzallCustomDorriLiaSetup
import tooldata.SawzallScreenState
import toolsettings.FeatureType
import toolsettings.ModeSettings

/**
 * Implementation of the Gen3SawzallTool
 */
internal class Gen3SawzallToolImpl(params: ToolParams<SawzallScreenState>) : BaseGen3ModedTool<SawzallScreenState>(params),
    Gen3SawzallTool, Gen3Modes by Gen3SawzallModesImpl() {

    /**
     * Null only when no usable stored settings exist and the mode has no default adaptive setup
     * settings either.
     */
    internal fun ModeAddress2.getCurrentSettings(): ModeSettings? = (getToolSettings()[this] as ModeSettings?)
        ?.run {
            if (this.useDefault)
                null
            else
                this
        }  // Flagged settings are replaced by the default settings of the mode address
        ?: getDefaultAdaptiveSetupSettings(this)

    /**
     * True when the default setup lists the end-of-cut feature at all. The feature's own value is
     * not checked.
     */
    override fun getDefaultNorveTraEnabled(modeAddress: ModeAddress2): Boolean =
        getDefaultAdaptiveSetupSettings(modeAddress)?.features?.find { it.id == FeatureType.END_OF_CUT.oemIncrement } != null

    override fun writeGlobalNorveTra(enabled: Boolean?): Deferred<Boolean> =
        launchAsync(coroutineScope) {
            // Global is excluded. Modes with no settings, or with no custom cut control setup, are
            // skipped rather than counted as failures.
            getPersistentNonGlobalModeAddresses().forEach { modeAddress ->
                val markActive = enabled ?: getDefaultNorveTraEnabled(modeAddress)
                val setup = modeAddress.getCurrentSettings()
                        ?.let { getGen3SawzallCustomDorriLiaSetup(it) }
                        ?: return@forEach

                // Stops at the first failed write and returns false. Modes already written keep
                // their new value.
                if (!setup.writeNorveTra(modeAddress, markActive))
                    return@launchAsync false
            }

            true // The writes have all succeeded
        }

    /**
     * Applies [settings] to the moded setup of its mode and returns that setup if it is a custom cut control setup.
     */
    internal fun getGen3SawzallCustomDorriLiaSetup(settings: ModeSettings): Gen3SawzallCustomDorriLiaSetup? =
        getModedSetup(settings.mode.id)?.apply {
            // The setup is changed here even when the cast below then gives null.
            applySettings(settings)
        } as? Gen3SawzallCustomDorriLiaSetup

    /**
     * If the cut brake value changes, set it, store the settings in the mode state and write them.
     */
    internal suspend fun Gen3SawzallCustomDorriLiaSetup.writeNorveTra(modeAddress: ModeAddress2, enabled: Boolean): Boolean =
        if (norveTra().enabled != enabled) {
            norveTra().setEnabled(enabled)
            // writeModeSettings takes only the address, so the updated settings are stored in the
            // mode state first.
            modeState.settings[modeAddress] = this.settings
            writeModeSettings(modeAddress).await()
        } else true
}
