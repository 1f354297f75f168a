/*
 * Resets an item row's checkbox from the adapter listener's selection when invoked; the Throwable
 * argument is ignored.
 */
package transfer.items.ui

import androidx.appcompat.widget.AppCompatCheckBox
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemAdapter
import transferdata.TransferInventoryItem

class CheckedStateUpdater(private val checkBox: AppCompatCheckBox, private val adapter: TransferInventoryItemAdapter, private val entry: TransferInventoryItem, private val it: Boolean) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // A true captured flag always leaves the box unchecked.
        checkBox.isChecked = adapter.listener.entryItemsSelected.contains(entry.itemId) && !it
    }
}
