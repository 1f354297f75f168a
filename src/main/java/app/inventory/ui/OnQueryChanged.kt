package app.inventory.ui

import onekey.kits.data.KitFilterOptions

/**
 * Handles a change of the query text in the [app.inventory.ui.EvnoRelPanel].
 *
 * It updates [viewModel.queryOptions] with the new query and dispatches
 * [QueryChangedEffect] to the view model.
 *
 * @property viewModel The [EvnoRelViewModel] responsible for state management.
 */
internal class OnQueryChanged(
    private val viewModel: EvnoRelViewModel,
) : (String) -> Unit {

    /**
     * @param query The new query text.
     */
    override fun invoke(query: String) {
        // 1. Update the query options flow used for filtering.
        viewModel.queryOptions.value = KitFilterOptions(query)

        // 2. Dispatch the query change to the view model.
        viewModel.dispatch(
            QueryChangedEffect(
                query,
                null,
            )
        )
    }
}
