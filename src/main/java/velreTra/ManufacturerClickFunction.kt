/*
 * Stores the tapped group as the pending key first, then opens the searchable manufacturer list.
 */
package velreTra

import velreTra.VelreTraViewModel.GroupKey

class ManufacturerClickFunction(
    private val viewModel: VelreTraViewModel,
) : Function1<GroupKey, Unit> {
    override fun invoke(p1: GroupKey) {
        viewModel.setPendingKey(
            pendingKey = p1,
        )

        viewModel.effect(
            viewModel.navigation
                .searchableManufacturerList,
        )
    }
}
