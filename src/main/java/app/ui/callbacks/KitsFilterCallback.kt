/*
 * Forwards the selected kits list, possibly null, to the filter dialog's view model through
 * updateKits. The cast throws if that view model is another type.
 */
package app.ui.callbacks

import com.ralvalia.mymilwaukee.inventorylist.filter.BaseInventoryListFilterViewModel
import com.ralvalia.mymilwaukee.inventorylist.filter.BaseListFilterDialogFragment

class KitsFilterCallback(
    val fragment: BaseListFilterDialogFragment<BaseInventoryListFilterViewModel>
) : (List<*>?) -> Unit {
    override fun invoke(kits: List<*>?) {
        (fragment.viewModel as BaseInventoryListFilterViewModel).updateKits(kits)
    }
}
