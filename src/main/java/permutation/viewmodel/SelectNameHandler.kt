/*
 * Turns a picked name index into a copy of the current permutation key with that name and passes
 * it to selectPermutation.
 */
package permutation.viewmodel

class SelectNameHandler(
    private val self: PermutationViewModel,
    private val names: Array<String>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val name = names[index]
        self.setup?.permutation?.key?.copyWithDefaults(
            name = name
        )?.let { self.selectPermutation(it) }
    }
}
