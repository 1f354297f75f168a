/*
 * Forwards the selected categories list, possibly null, to the filter dialog's view model through
 * updateCategories. The cast throws if that view model is another type.
 */
package app.ui.callbacks

import com.ralvalia.mymilwaukee.inventorylist.filter.BaseInventoryListFilterViewModel
import com.ralvalia.mymilwaukee.inventorylist.filter.BaseListFilterDialogFragment

class CategoriesFilterCallback(
    val fragment: BaseListFilterDialogFragment<BaseInventoryListFilterViewModel>
) : (List<*>?) -> Unit {
    override fun invoke(
        categories: List<*>?
    ) {
        (fragment.viewModel as BaseInventoryListFilterViewModel).updateCategories(categories)
    }
}
