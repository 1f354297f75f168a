/*
 * Toggles selection of all displayed items in the transfer list when the bulk action is clicked.
 * It deselects if every displayed item is already selected, or, with the web toggle on, every
 * displayed item not in a pending transfer; otherwise it selects. With view-kits permission,
 * related kit items are added or removed along with the displayed items and a dialog explains why.
 * Without that permission, items that belong to kits are left out when selecting. Every path ends
 * by posting the selection size and updating the cart count.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list

import alertdialog.DialogButton
import alertdialog.DialogState
import com.ralvalia.mymilwaukee.R

class OnBulkActionClickedLambda(private val model: TransferInventoryItemsListViewModel) {

    suspend operator fun invoke() {

        // && binds tighter than ||, so the second test counts only when the toggle is on. Example:
        // displayed {1,2,3}, item 3 in a pending transfer, selected {1,2}, toggle on: the first
        // test fails, the second passes, so this deselects.
        if (model.itemsSelected.containsAll(model.displayedItemIds) || model.featureToggleWeb.isEnabled() && model.itemsSelected.containsAll(
                model.displayedItemIdsNotInAPendingTransfer
            )
        ) {
            // deselect all
            val relatedKitItems : List<Long> = model.placesInventoryItems.getRelatedKitItems(model.displayedItemIds.toList())
            if (model.hasViewKitsPermission && !relatedKitItems.isEmpty() ) {
                // Displayed items and their related kit items are removed together, and the
                // button shows select.
                model.itemsSelected.removeAll(model.displayedItemIds.union(relatedKitItems))
                model.resetGroups()
                model.viewState.useDeselectText = false
                model.sendViewEffect(
                    DialogState(
                        model.context.getString(R.string.kit_items),
                        model.context.getString(R.string.your_selection_contains_items_that_are_part_of_one_or_more_kits_auto_deselect),
                        arrayOf(DialogButton(model.context.getString(R.string.ok))),
                        isCancelable = true
                    )
                )
            } else {
                // With the toggle on, items in a pending transfer are not removed and keep
                // whatever selection they had.
                if (model.featureToggleWeb.isEnabled()) {
                    model.itemsSelected.removeAll(model.displayedItemIdsNotInAPendingTransfer)
                } else {
                    model.itemsSelected.removeAll(model.displayedItemIds)
                }
                model.resetGroups()
                model.viewState.useDeselectText = false
            }
        } else {
            val itemsInKits: List<Long> = model.placesInventoryItems.getItemsIdsInKits(model.displayedItemIds.toList())

            val relatedKitItems : List<Long> = model.placesInventoryItems.getRelatedKitItems(model.displayedItemIds.toList())
            // Here useDeselectText is not set, so the button label stays as it was even though
            // some items were selected.
            if (!model.hasViewKitsPermission && !itemsInKits.isEmpty() ) {
                model.itemsSelected.addAll(model.displayedItemIds.filter{ !itemsInKits.contains(it)})
                model.resetGroups()
                model.sendViewEffect(
                    DialogState(
                        model.context.getString(R.string.kit_items),
                        model.context.getString(R.string.your_selection_contains_items_that_are_part_of_one_or_more_kits),
                        arrayOf(DialogButton(model.context.getString(R.string.ok))),
                        isCancelable = true
                    )
                )
            } else if (model.hasViewKitsPermission && !relatedKitItems.isEmpty()){
                // The related kit items are added too, so the selection never holds only part of a
                // kit.
                model.itemsSelected.addAll(model.displayedItemIds)
                model.itemsSelected.addAll(relatedKitItems)
                model.resetGroups()
                model.viewState.useDeselectText = true
                model.sendViewEffect(
                    DialogState(
                        model.context.getString(R.string.kit_items),
                        model.context.getString(R.string.your_selection_contains_items_that_are_part_of_one_or_more_kits_auto_select),
                        arrayOf(DialogButton(model.context.getString(R.string.ok))),
                        isCancelable = true
                    )
                )
            } else {
                if (model.featureToggleWeb.isEnabled()) {
                    model.itemsSelected.addAll(model.displayedItemIdsNotInAPendingTransfer)
                } else {
                    model.itemsSelected.addAll(model.displayedItemIds)
                }
                // This is the only path that adds all group ids instead of calling resetGroups.
                model.itemIdsByGroup += model.allItemIdsForGroups
                model.viewState.useDeselectText = true
            }
        }
        // This runs after every branch, so observers always get the final selection size.
        model.groupsSelectedEvent.postValue(model.itemsSelected.size)
        model.updateCartCount()
    }
}
