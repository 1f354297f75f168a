package com.ralvalia.onekey.openlink.connected.refactor.tool

import adaptive.AdaptiveSetupSettings
import modes.ModeAddress2
import modesummary.ModeSummary
import schedule.ScheduleMap

interface ModeState {
    val settings: ScheduleMap<ModeAddress2, AdaptiveSetupSettings>

    /**
     * Null when no settings are stored for the address.
     */
    fun getProfileIdForModeAddress(modeAddress: ModeAddress2): Int?

    fun getSettingsForModeAddress(modeAddress: ModeAddress2): AdaptiveSetupSettings?

    fun update(modeAddress: ModeAddress2, adaptiveSetupSettings: AdaptiveSetupSettings)

    /** Keeps [modeSummary] as the profile edit's summary of the mode at [address]. */
    fun update(address: ModeAddress2, modeSummary: ModeSummary)

    /** Null when no summary is kept for the address. */
    fun getModeSummary(address: ModeAddress2): ModeSummary?
}
