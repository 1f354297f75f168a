package modes

import app.versioning.AppPreferences
import callbacks.ResultListener
import modehandler.ModeHandler
import onekey.tools.moded.values.featureitem.Setup
import onekey.tools.moded.values.permutation.Permutation
import onekey.tools.moded.values.permutation.PermutationItemEntity
import onekey.tools.moded.values.permutation.PermutationMaterial
import onekey.tools.moded.values.permutation.PermutationMaterialSize

/**
 * The feature mode of a legacy moded tool (its [setup]): the features that a permutation of the permutation items
 * [permutationItems] (by id) sets, and the choices among those permutations.
 */
class FeatureModeHandler(
    val appSettings: AppPreferences,
    listener: ResultListener,
    setup: Setup,
    private val permutationItems: Map<Int, PermutationItemEntity>?,
) : ModeHandler(listener, setup) {
    /** The permutation chosen, null for none; the mode is its variant of the setup. */
    private var permutation: Permutation? = null

    override fun profileType(): Int = permutation?.id ?: 0

    /** The mode's features are [features] (each its code, then its values). */
    fun setFeatures(features: List<String>) = setFeatures(features.joinToString(""))

    /** The choice of material, size, blade and permutation; nulls clear it. */
    fun setSelection(material: PermutationMaterial?, size: PermutationMaterialSize?, bladeType: String?, permutation: Permutation?) {
        this.permutation = permutation
    }

    /** The permutations of the item [itemId] whose alternate setting has [material]. */
    fun permutationsFor(itemId: Int, material: PermutationMaterial): Iterable<Permutation> =
        permutationsOf(itemId).filter { it.alternateSettings?.material == material }

    /** The permutations of the item [itemId] whose alternate setting has [size] and, unless [bladeType] is null, a blade of that name. */
    fun sizesFor(itemId: Int, bladeType: String?, size: PermutationMaterialSize): Iterable<Permutation> =
        permutationsOf(itemId).filter { permutation ->
            val alternate = permutation.alternateSettings
            alternate?.materialSize == size && (bladeType == null || alternate.blade?.name == bladeType)
        }

    private fun permutationsOf(itemId: Int): List<Permutation> = permutationItems?.values?.firstOrNull { it.id == itemId }?.permutations.orEmpty()
}
