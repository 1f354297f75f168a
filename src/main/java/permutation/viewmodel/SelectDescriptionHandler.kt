/*
 * Turns a picked description index into a permutation switch by copying the current key with that
 * description; it does nothing if there is no key.
 */
package permutation.viewmodel

class SelectDescriptionHandler(
    private val self: PermutationViewModel,
    private val descriptions: Array<String>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val description = descriptions[index]
        self.setup?.permutation?.key?.copyWithDefaults(
            description = description
        )?.let { self.selectPermutation(it) }
    }
}
