package mappers

import app.inventory.dao.InventoryItemDetails
import onekey.inventory.data.InventoryItemRequest

/** The item as it is sent to be updated, with the kit that it belongs to, its purchase information, its service date and its status. */
fun InventoryItemDetails.toInventoryItem() =
    InventoryItemRequest(groupId = kitId, purchaseLocation = purchaseLocation, orderInformationImageUrl = orderInformationImageUrl,
        itemizationImageUrl = itemizationImageUrl, price = price, datePurchased = datePurchased,
        serviceDate = serviceDate, serviceFrequency = serviceAlertFrequency, barcode = barcode, statusId = status)

/** The request that updates the item to these fields. */
fun InventoryItemRequest.toItemDetail() = this
