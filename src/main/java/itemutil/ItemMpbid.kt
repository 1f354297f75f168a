package itemutil

import inventoryitem.InventoryItemDetails
import onekey.data.primitive.Mpbid

/** The item's id on the tool bus, from its product id and serial number id; null unless it has both. */
fun InventoryItemDetails.toMpbid(): Mpbid? {
    val product = productId ?: return null
    val serial = serialNumberId ?: return null
    return Mpbid(product, serial)
}
