package legacysetup

import modedsetup.ModedSetup
import onekey.data.primitive.ProductId
import onekey.tools.moded.values.featureitem.Setup
import onekey.tools.moded.values.permutation.Permutation

/**
 * Makes the setup of a moded tool from the tool data's [Setup] on a product, whose options come from the tool data's
 * permutations; null where the product has no such setup.
 */
interface LegacyModedSetupFactory {
    fun create(setup: Setup, productId: ProductId, permutations: List<Permutation>): ModedSetup?
}
