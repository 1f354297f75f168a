package modedsetup

import onekey.tools.moded.values.featureitem.Setup
import onekey.tools.moded.values.permutation.Permutation

/** Makes the setup of one type from the tool data's [Setup] and its permutations, told of its changes by a listener. */
fun interface ModedSetupCreator {
    fun create(permutations: List<Permutation>, listener: ModedSetup.Listener, setup: Setup): ModedSetup?
}

/** A setup whose options come from one of its permutations (a material, a blade, a size), by that one's id. */
interface PermutationModedSetup : ModedSetup {
    /** The permutation that the setup's settings match, null for none. */
    fun permutation(): Permutation?

    fun setPermutationId(id: Int)
}

/** A setup that a [legacysetup.LegacyModedSetupFactory] made, told of its changes by [listener]. */
class LegacyModedSetup(private val setup: ModedSetup, val listener: ModedSetup.Listener) : ModedSetup by setup
