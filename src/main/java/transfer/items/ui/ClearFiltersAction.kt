/*
 * Forwards an empty-state view's callback to the fragment's view model as a clear-filters click;
 * the view argument is unused.
 */
package transfer.items.ui

import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListFragment
import onekey.base.ui.view.EmptyStateView

// Clear filters
class ClearFiltersAction(private val fragment: TransferInventoryItemsListFragment):
        (EmptyStateView) -> Unit {
    override fun invoke(it: EmptyStateView) {
        fragment.viewModel.onClearFiltersClicked()
    }
}
