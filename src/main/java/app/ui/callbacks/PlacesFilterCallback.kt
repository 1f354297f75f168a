/*
 * Forwards the selected places list, possibly null, to the filter dialog's view model through
 * updatePlaces. The cast throws if that view model is another type.
 */
package app.ui.callbacks

import com.ralvalia.mymilwaukee.inventorylist.filter.BaseInventoryListFilterViewModel
import com.ralvalia.mymilwaukee.inventorylist.filter.BaseListFilterDialogFragment

class PlacesFilterCallback(
    val fragment: BaseListFilterDialogFragment<BaseInventoryListFilterViewModel>
) : (List<*>?) -> Unit {
    override fun invoke(places: List<*>?) {
        (fragment.viewModel as BaseInventoryListFilterViewModel).updatePlaces(places)
    }
}
