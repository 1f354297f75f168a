/*
 * Forwards the selected ticks list, possibly null, to the filter dialog's view model through
 * updateOneKeyTicks. The cast throws if that view model is another type.
 */
package app.ui.callbacks

import com.ralvalia.mymilwaukee.inventorylist.filter.BaseInventoryListFilterViewModel
import com.ralvalia.mymilwaukee.inventorylist.filter.BaseListFilterDialogFragment

class OneKeyTicksFilterCallback(
    val fragment: BaseListFilterDialogFragment<BaseInventoryListFilterViewModel>
) : (List<*>?) -> Unit {
    override fun invoke(
        ticks: List<*>?
    ) {
        (fragment.viewModel as BaseInventoryListFilterViewModel).updateOneKeyTicks(ticks)
    }
}
