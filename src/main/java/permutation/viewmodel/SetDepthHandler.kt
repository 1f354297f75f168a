/*
 * Stores the given index as the setup's selected work-light duration index.
 */
package permutation.viewmodel

class SetDepthHandler(
    private val self: PermutationViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        self.setup?.workLightSettings()?.workLightDuration()?.setSelectedIndex(index)
    }
}
