/*
 * Forwards the selected statuses list, possibly null, to the filter dialog's view model through
 * updateStatus. The cast throws if that view model is another type.
 */
package app.ui.callbacks

import com.ralvalia.mymilwaukee.inventorylist.filter.BaseInventoryListFilterViewModel
import com.ralvalia.mymilwaukee.inventorylist.filter.BaseListFilterDialogFragment

class StatusFilterCallback(
    val fragment: BaseListFilterDialogFragment<BaseInventoryListFilterViewModel>
) : (List<*>?) -> Unit {
    override fun invoke(
        statuses: List<*>?
    ) {
        (fragment.viewModel as BaseInventoryListFilterViewModel).updateStatus(statuses)
    }
}
