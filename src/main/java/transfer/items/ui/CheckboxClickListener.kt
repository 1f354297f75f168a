package transfer.items.ui

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemAdapter
import transferdata.TransferInventoryItem

/**
 * A transfer item row's checkbox: the tap goes to the view model as the box's new state, and once the view model has
 * handled it the box shows whether the item is picked ([CheckedStateUpdater]).
 */
class CheckboxClickListener(
    private val checkBox: AppCompatCheckBox,
    private val adapter: TransferInventoryItemAdapter,
    private val entry: TransferInventoryItem,
    private val inAnUpcomingTransfer: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener.onTransferItemSelectorClicked(entry, checkBox.isChecked)
            .invokeOnCompletion(CheckedStateUpdater(checkBox, adapter, entry, inAnUpcomingTransfer))
    }
}
