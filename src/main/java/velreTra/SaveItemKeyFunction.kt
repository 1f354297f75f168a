/*
 * Records the given item key as the view model's pending key and emits nothing else.
 */
package velreTra

import velreTra.VelreTraViewModel.ItemKey

class SaveItemKeyFunction(
    private val viewModel: VelreTraViewModel,
) : Function1<ItemKey, Unit> {
    override fun invoke(p1: ItemKey) {
        viewModel.setPendingKey(
            pendingKey = p1,
        )
    }
}
