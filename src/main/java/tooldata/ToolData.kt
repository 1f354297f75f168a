package tooldata

import modes.ModeAddress2
import onekey.tools.moded.values.featureitem.DefaultModeSetup
import onekey.tools.moded.values.featureitem.Setup
import onekey.tools.moded.values.permutation.Permutation
import settings.SettingsBase

/** The product data of a tool: what its setups, features and modes are. */
interface ToolData : SettingsBase {
    /** The setups that the product's modes can hold. */
    fun setups(): List<Setup> = emptyList()

    /** The setup that each mode holds until one is written to it, by the mode's address. */
    fun defaultSetups(): Map<ModeAddress2, DefaultModeSetup> = emptyMap()

    /** All [setups], the global one too, as the mode manager reads them. */
    fun allSetups(): List<Setup> = setups()

    /** The [defaultSetups], as the mode manager reads them. */
    fun defaultModeSetups(): Map<ModeAddress2, DefaultModeSetup> = defaultSetups()

    /** The permutations (materials, blades, sizes) that the product's setups choose from. */
    fun permutations(): List<Permutation> = emptyList()

    /** The [permutations], under the name that the setup factory reads them by. */
    fun permutationItems(): List<Permutation> = permutations()

    /** The setups that a mode other than the global one holds (setup id above 0), by their setup id. */
    fun getSortedNonGlobalSetups(): List<Setup> = setups().filter { it.setupIdValue != 0 }.sortedBy { it.setupIdValue }
}
