package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list

import alertdialog.DialogButton
import alertdialog.DialogState
import com.ralvalia.mymilwaukee.R
import onekey.inventory.data.InventoryItemGroupSummary

/**
 * Routes a tapped group: kit bottom sheet, no-access dialog, direct selection, or the group's
 * detail page.
 */
internal suspend fun TransferInventoryItemsListViewModel.transferInventoryItemGroupSelectedCoroutine(
    summary: InventoryItemGroupSummary,
) {
    // Branch order matters: both kit branches also match count == 1, so they must stay above the
    // plain single-item branch. A kit item that is the only one in its kit, with permission, falls
    // through to direct selection.
    when {
        // if there is more than one item but it's the last one in an item group, show the kit bottom sheet
        summary.count == 1 && summary.kitId != null && hasViewKitsPermission && !isOnlyItemInKit(summary) -> {
            summary.kitId?.let {
                showKitBottomSheet(
                    groupIsSelected = itemsSelected.contains(summary.itemId),
                    kitId = it,
                    kitItemId = summary.itemId,
                )
            }
        }
        // if there is only one item to add and it is part of a kit the user does not have access to view let the user know
        summary.count == 1 && summary.kitId != null && !hasViewKitsPermission -> {
            // Nothing is selected here, so the current count is posted to redraw the checkboxes
            // unchanged.
            groupsSelectedEvent.postValue(itemsSelected.size) // update the checkboxes

            val title = resources.getString(R.string.insufficient_access)
            val message =
                resources.getString(R.string.selected_item_is_part_of_a_kit_you_do_not_have_access_to_transfer_this_item)
            val buttonText = resources.getString(R.string.ok)

            val buttons = arrayOf(DialogButton(text = buttonText))
            val viewEffect = DialogState(
                title = title,
                message = message,
                actionButtons = buttons,
                cancelable = true,
            )
            viewEffect.let { sendViewEffect(it) }
        }
        // if there is only one item in a group, add it immediately, don't show the bottom sheet.
        summary.count == 1 -> singleGroupSelected(itemId = summary.itemId)
        // if there is more than one item in a group go to that groups detail page.
        else -> onGroupSummaryClicked(summary)
    }
}
