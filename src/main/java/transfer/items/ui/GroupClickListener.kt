/*
 * One listener for two cases: code 0 passes a group summary to the items adapter's listener; any
 * other code toggles a filter option, mirrors it on the clicked view and reapplies the host's
 * filters.
 */
package transfer.items.ui

import android.view.View
import android.widget.CompoundButton
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListAdapter
import filters.FilterOption
import filters.FilterOptionsHost
import onekey.inventory.data.InventoryItemGroupSummary

class GroupClickListener(val type: Int, obj1: Any, obj2:Any) :
        View.OnClickListener {

    val first: Any  = obj1
    val second: Any = obj2

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val adapter = first as TransferInventoryItemsListAdapter
                val groupItem = second as InventoryItemGroupSummary
                adapter.listener.onGroupSummaryClicked(groupItem)
            }
            else -> {
                val option = first as FilterOption
                val filterOptionsHost = second as FilterOptionsHost
                // The view must be a CompoundButton, which is then set to match the toggled
                // option.
                option.selected = !option.selected
                (view as CompoundButton).isChecked = option.selected
                filterOptionsHost.applyFilter(true)
            }
        }
    }
}
