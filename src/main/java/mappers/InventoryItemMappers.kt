package mappers

import app.inventory.dao.InventoryItemDetails
import onekey.inventory.data.InventoryItemRequest

/** The item as it is sent to be updated, with the kit that it belongs to, its purchase information and its service date. */
fun InventoryItemDetails.toInventoryItem() =
    InventoryItemRequest(groupId = kitId, purchaseLocation = purchaseLocation, orderInformationImageUrl = orderInformationImageUrl,
        itemizationImageUrl = itemizationImageUrl, price = price, datePurchased = datePurchased,
        serviceDate = serviceDate, serviceFrequency = serviceAlertFrequency, barcode = barcode)

/** The request that updates the item to these fields. */
fun InventoryItemRequest.toItemDetail() = this
