package setup

import modedsetup.ModedSetup
import modedsetup.ModedSetupCreator
import onekey.tools.moded.values.featureitem.Setup
import onekey.tools.moded.values.permutation.Permutation

/**
 * Makes the feature setup of one type from the tool data's [Setup] and its permutations by their ids, told of its
 * changes by a listener; the moded setup factory takes it by the setup's type.
 */
interface SetupFactory : ModedSetupCreator {
    fun create(permutationItems: Map<*, *>, listener: FeatureSetup.Listener, setup: Setup): FeatureSetup

    override fun create(permutations: List<Permutation>, listener: ModedSetup.Listener, setup: Setup): ModedSetup? =
        create(permutations.associateBy { it.id }, FeatureSetup.Listener(listener), setup)
}
