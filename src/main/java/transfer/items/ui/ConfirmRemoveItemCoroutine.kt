/*
 * Shows a kit-warning dialog as a view effect, worded by whether the item is being deselected or
 * selected; only the yes button removes the item from the kit.
 */
package transfer.items.ui

import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListViewModel
import alertdialog.DialogButton
import alertdialog.DialogState

internal suspend fun confirmRemoveItemCoroutine(model: TransferInventoryItemsListViewModel, id: Long, deselecting: Boolean, item_id: Long) {
    // id names the kit; a missing kit leaves an empty name in the message.
    val kitName =  model.kits.getKitDetails(id)?.name ?: ""
    val message = model.resources.getString(if(deselecting) R.string.deselecting_this_item_will_remove_it_from_the_kit else R.string.selecting_this_item_will_remove_it_from_the_kit, kitName)
    // Both buttons dismiss the dialog; the removal narrows item_id to Int, so ids beyond Int range
    // wrap.
    model.sendViewEffect(
        DialogState(
            title = model.resources.getString(R.string.kit_warning),
            body = message,
            buttons = arrayOf(
                DialogButton(model.resources.getString(R.string.no)),
                DialogButton(
                    title = model.resources.getString(R.string.yes),
                    onClick = {
                        model.removeItemFromKit(item_id.toInt())
                    }
                )
            ),
            dismissOnClick = true
        )
    )
}
