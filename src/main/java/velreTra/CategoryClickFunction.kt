/*
 * Stores the tapped group as the pending key, then opens the searchable category list.
 */
package velreTra

import velreTra.VelreTraViewModel.GroupKey

class CategoryClickFunction(
    private val viewModel: VelreTraViewModel,
) : Function1<GroupKey, Unit> {
    override fun invoke(p1: GroupKey) {
        viewModel.setPendingKey(
            pendingKey = p1,
        )

        viewModel.effect(
            viewModel.navigation.searchableCategoryList,
        )
    }
}
