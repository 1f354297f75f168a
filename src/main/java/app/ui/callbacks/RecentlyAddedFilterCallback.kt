/*
 * Passes the recently-added choice to the filter view model. A null list sends null, and otherwise
 * the result of w_2.q0 on the list is cast to FilterOption?, which throws if it is another type.
 */
package app.ui.callbacks

import N9.w_2
import filteroptions.FilterOption
import com.ralvalia.mymilwaukee.inventorylist.filter.BaseInventoryListFilterViewModel
import com.ralvalia.mymilwaukee.inventorylist.filter.BaseListFilterDialogFragment

class RecentlyAddedFilterCallback(
    val fragment: BaseListFilterDialogFragment<BaseInventoryListFilterViewModel>
) : (List<*>?) -> Unit {
    override fun invoke(
        values: List<*>?
    ) {
        (fragment.viewModel as BaseInventoryListFilterViewModel).updateRecentlyAdded(
            if (values != null) w_2.q0(values) as FilterOption? else null
        )
    }
}
