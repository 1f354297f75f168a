/*
 * Forwards the selected divisions list, possibly null, to the filter dialog's view model through
 * updateDivisions. The cast throws if that view model is another type.
 */
package app.ui.callbacks

import com.ralvalia.mymilwaukee.inventorylist.filter.BaseInventoryListFilterViewModel
import com.ralvalia.mymilwaukee.inventorylist.filter.BaseListFilterDialogFragment

class DivisionsFilterCallback(
    val fragment: BaseListFilterDialogFragment<BaseInventoryListFilterViewModel>
) : (List<*>?) -> Unit {
    override fun invoke(
        divisions: List<*>?
    ) {
        (fragment.viewModel as BaseInventoryListFilterViewModel).updateDivisions(divisions)
    }
}
