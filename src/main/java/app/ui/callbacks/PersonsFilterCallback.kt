/*
 * Forwards the selected persons list, possibly null, to the filter dialog's view model through
 * updatePersons. The cast throws if that view model is another type.
 */
package app.ui.callbacks

import com.ralvalia.mymilwaukee.inventorylist.filter.BaseInventoryListFilterViewModel
import com.ralvalia.mymilwaukee.inventorylist.filter.BaseListFilterDialogFragment

class PersonsFilterCallback(
    val fragment: BaseListFilterDialogFragment<BaseInventoryListFilterViewModel>
) : (List<*>?) -> Unit {
    override fun invoke(persons: List<*>?) {
        (fragment.viewModel as BaseInventoryListFilterViewModel).updatePersons(persons)
    }
}
