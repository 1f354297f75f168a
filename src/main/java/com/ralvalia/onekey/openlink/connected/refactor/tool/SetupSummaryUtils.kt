/*
 * Turns a moded setup into the summary a mode shows, and joins that summary with the mode's
 * address, slot label, scheme and profile into a ModeSummary.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.core.util.resources.ResourceProvider
import modedata.ModeSummary
import modedsetup.ModedSetup
import modes.ModeAddress2
import scheme.ApplicationScheme

/** What a mode's setup shows: its name. */
data class SetupSummary(val name: String)

object SetupSummaryUtils {
    /**
     * The summary's name is taken as it stands from the setup's definition.
     */
    @Suppress("UNUSED_PARAMETER")
    fun toSetupSummary(setup: ModedSetup, resourceProvider: ResourceProvider): SetupSummary =
        SetupSummary(setup.definition().name)

    /**
     * Arguments pass straight into ModeSummary in the same order, and the scheme and profile name
     * may be null.
     */
    fun toModeSummary(
        setupSummary: SetupSummary,
        modeAddress: ModeAddress2,
        slotLabel: String,
        applicationScheme: ApplicationScheme?,
        profileName: String?,
    ): ModeSummary = ModeSummary(setupSummary, modeAddress, slotLabel, applicationScheme, profileName)
}
