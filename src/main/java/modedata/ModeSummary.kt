package modedata

import modes.ModeAddress2
import scheme.ApplicationScheme

/**
 * What the mode list shows of one of a moded tool's modes (`ToolModesManager.modeSummaryFlow`, `ModeContext.summary`):
 * the mode's [slotLabel] and address, its setup, the application its setup is for, and the name of the profile
 * applied to it, if any.
 */
data class ModeSummary(
    val setupSummary: com.ralvalia.onekey.openlink.connected.refactor.tool.SetupSummary,
    val modeAddress: ModeAddress2,
    val slotLabel: String,
    val applicationScheme: ApplicationScheme?,
    val profileName: String?,
)
