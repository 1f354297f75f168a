package velreTra

/**
 * Remembers the clicked kit entry and opens the kit screen for the kit of the received [ItemGroup].
 */
class KitClickedContinuation(
    private val viewModel: VelreTraViewModel,
    private val kitEntry: VelreTraViewModel.GroupKey
) {
    suspend operator fun invoke(it: ItemGroup): ItemGroup {
        // Set before the kit-screen effect is emitted; the received group is returned unchanged.
        viewModel.pendingKey.set(kitEntry)
        viewModel.effect(viewModel.navigation.kitScreen(it.kit.kitId))
        return it
    }
}
