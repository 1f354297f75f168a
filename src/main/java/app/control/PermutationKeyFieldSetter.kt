package app.control

/**
 * Replaces the width of the current permutation key with the picked value.
 */
class PermutationKeyFieldSetter(
    private val owner: ConcreteAnchorSetupScreen,
    private val values: Array<String>
) : (Int) -> Unit {
    /**
     * The index must lie within values, or ArrayIndexOutOfBoundsException is thrown. Does nothing
     * when the tool has no permutation.
     */
    override fun invoke(index: Int) {
        val newPermutationKey = values[index]
        val component = owner.concreteAnchorComponent
        val currentPermutationKey = component.tool.permutation?.key ?: return

        val newPermutationKey2 = currentPermutationKey.copy(width = newPermutationKey)

        component.applyPermutationKey(newPermutationKey2)
    }
}
