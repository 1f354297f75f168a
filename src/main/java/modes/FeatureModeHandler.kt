package modes

import onekey.tools.moded.values.permutation.Permutation
import onekey.tools.moded.values.permutation.PermutationItemEntity
import onekey.tools.moded.values.permutation.PermutationMaterial
import onekey.tools.moded.values.permutation.PermutationMaterialSize

/** The feature mode's permutation choices among the permutation items [items]. */
class FeatureModeHandler(private val items: List<PermutationItemEntity>) {

    /** The permutations of the item [itemId] whose alternate setting has [material]. */
    fun permutationsFor(itemId: Int, material: PermutationMaterial): Iterable<Permutation> =
        permutationsOf(itemId).filter { it.alternateSettings?.material == material }

    /** The permutations of the item [itemId] whose alternate setting has [size] and, unless [bladeType] is null, a blade of that name. */
    fun sizesFor(itemId: Int, bladeType: String?, size: PermutationMaterialSize): Iterable<Permutation> =
        permutationsOf(itemId).filter { permutation ->
            val alternate = permutation.alternateSettings
            alternate?.materialSize == size && (bladeType == null || alternate.blade?.name == bladeType)
        }

    private fun permutationsOf(itemId: Int): List<Permutation> =
        items.firstOrNull { it.id == itemId }?.permutations.orEmpty()
}
