package com.ralvalia.onekey.openlink.connected.refactor.tool

import adaptive.AdaptiveSetupSettings
import modes.ModeAddress2

/** The settings that a moded tool holds in each of its modes, as the app last read or wrote them. */
interface ModeState {
    fun getProfileIdForModeAddress(modeAddress: ModeAddress2): Int?

    fun getSettingsForModeAddress(modeAddress: ModeAddress2): AdaptiveSetupSettings?

    /** Takes [adaptiveSetupSettings] as the mode's. */
    fun update(modeAddress: ModeAddress2, adaptiveSetupSettings: AdaptiveSetupSettings)
}
