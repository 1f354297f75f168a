/*
 * On save, an unchanged request only pops the screen. A changed request is sent as an item update
 * if its date passes validation; otherwise an error message is shown for it.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicedate

import app.inventory.dao.InventoryItemDetails
import onekey.inventory.data.InventoryItemRequest

internal suspend inline fun verifyRequestJob(
    request: InventoryItemRequest,
    item: InventoryItemDetails,
    model: ServiceDateViewModel
) {
    if (request.hasChanges(item)) {
        if (request.hasValidChanges(model.dateProvider)) {
            model.updateInventoryItem(item.id, request)
        } else {
            model.displayErrorMessage(request)
        }
    } else {
        model.navigate(model.navigation.pop)
    }
}
