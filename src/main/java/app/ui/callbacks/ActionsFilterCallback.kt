/*
 * Forwards the selected actions list, possibly null, to the filter dialog's view model through
 * updateActions. The cast throws if that view model is another type.
 */
package app.ui.callbacks

import com.ralvalia.mymilwaukee.inventorylist.filter.BaseInventoryListFilterViewModel
import com.ralvalia.mymilwaukee.inventorylist.filter.BaseListFilterDialogFragment

class ActionsFilterCallback(
    val fragment: BaseListFilterDialogFragment<BaseInventoryListFilterViewModel>
) : (List<*>?) -> Unit {
    override fun invoke(actions: List<*>?) {
        (fragment.viewModel as BaseInventoryListFilterViewModel).updateActions(actions)
    }
}
