/*
 * Stores adaptive setup settings and mode summaries per mode address in concurrent maps, and tells
 * the listener when a settings update replaces a different earlier value.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import adaptive.AdaptiveSetupSettings
import modes.ModeAddress2
import modesummary.ModeSummary
import schedule.ScheduleItems
import schedule.ScheduleMap
import java.util.concurrent.ConcurrentHashMap

internal class ModeStateImpl(
    private val modeStateListener: ModeStateListener
) : ModeState {

    override val settings: ScheduleMap<ModeAddress2, AdaptiveSetupSettings> =
        ScheduleItems<ModeAddress2, AdaptiveSetupSettings>(ConcurrentHashMap(), null)

    override fun getProfileIdForModeAddress(modeAddress: ModeAddress2) = settings[modeAddress]?.profileId

    override fun getSettingsForModeAddress(modeAddress: ModeAddress2): AdaptiveSetupSettings? {
        return settings[modeAddress]
    }


    /**
     * When put yields no earlier value, as on an address's first update, no notification is sent,
     * and an equal replacement is silent too. The Job the listener returns is ignored.
     */
    override fun update(modeAddress: ModeAddress2, adaptiveSetupSettings: AdaptiveSetupSettings) {
        settings.put(modeAddress, adaptiveSetupSettings)?.let { old ->
            if (adaptiveSetupSettings != old) {
                modeStateListener.onModeStateChanged(modeAddress, adaptiveSetupSettings)
            }
        }
    }

    /**
     * Kept apart from settings, so storing a summary never triggers the listener.
     */
    private val modeSummaries = ConcurrentHashMap<ModeAddress2, ModeSummary>()

    override fun update(address: ModeAddress2, modeSummary: ModeSummary) {
        modeSummaries[address] = modeSummary
    }

    override fun getModeSummary(address: ModeAddress2): ModeSummary? = modeSummaries[address]
}
