/*
 * Creates a new material size adapter bound to the given view model on every call.
 */
package permutation

class PermutationMaterialSizeAdapterFactory(
    private val owner: EditorViewModel
) : ()-> Any {
    override fun invoke(): Any {
        return PermutationMaterialSizeAdapter(owner)
    }
}
