/*
 * Asks the user to confirm before an item is taken out of its kit. It looks up the kit holding the
 * item, then sends a dialog view effect whose message depends on whether the item is being
 * selected or deselected.
 */
package app.ui.transfer

import alertdialog.DialogButton
import app.ui.dialog.DialogData
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.TransferInventoryItemsViewModel

class ConfirmRemoveItemFromKit(
        val viewModel: TransferInventoryItemsViewModel,
        val itemId: Long,
        val deselecting: Boolean,
        val itemIndex: Long
) {
    suspend fun run() {
        //Look up the item's kit and show a warning that the item will be removed from it.
        val kit = viewModel.kitRepository.getKit(itemId)
        val kitName = kit?.name ?: ""
        val warningText = if(deselecting) {
            R.string.deselecting_this_item_will_remove_it_from_the_kit
        } else {
            R.string.selecting_this_item_will_remove_it_from_the_kit
        }
        // Only the yes button has a click action, which removes the entry at itemIndex; toInt
        // keeps the low 32 bits, so the index must fit an Int.
        viewModel.sendViewEffect(DialogData(
                viewModel.resourceProvider.getString(R.string.kit_warning),
                viewModel.resourceProvider.getString(warningText, kitName),
                listOf(
                        DialogButton(viewModel.resourceProvider.getString(R.string.no)),
                        DialogButton(viewModel.resourceProvider.getString(R.string.yes), onClick = {
                            //remove item from kit list
                            viewModel.removeItemFromKit(itemIndex.toInt())
                        })
                )
        ))
    }
}
