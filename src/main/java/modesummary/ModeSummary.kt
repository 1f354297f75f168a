package modesummary

import onekey.tools.moded.values.featureitem.Setup

/**
 * What the profile edit keeps of one mode of a moded tool: the mode, the setup chosen for it ([selection], 0 for
 * none), the mode's index, and the mode's non-global setups by setup id.
 */
class ModeSummary(
    val mode: Int,
    val selection: Int,
    val modeIndex: Int,
    nonGlobalSetups: List<Setup>,
) {
    val setups: Map<Int, Setup> = nonGlobalSetups.associateBy { it.setupIdValue }
}
