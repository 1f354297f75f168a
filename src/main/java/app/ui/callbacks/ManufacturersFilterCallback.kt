/*
 * Forwards the selected manufacturers list, possibly null, to the filter dialog's view model
 * through updateManufacturers. The cast throws if that view model is another type.
 */
package app.ui.callbacks

import com.ralvalia.mymilwaukee.inventorylist.filter.BaseInventoryListFilterViewModel
import com.ralvalia.mymilwaukee.inventorylist.filter.BaseListFilterDialogFragment

class ManufacturersFilterCallback(
    val fragment: BaseListFilterDialogFragment<BaseInventoryListFilterViewModel>
) : (List<*>?) -> Unit {
    override fun invoke(
        values: List<*>?
    ) {
        (fragment.viewModel as BaseInventoryListFilterViewModel).updateManufacturers(values)
    }
}
