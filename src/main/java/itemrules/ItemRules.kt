package itemrules

import app.itemdetails.isRestricted
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import items.ItemDetail
import onekey.data.primitive.Mpbid

/** The item's id on the tool bus, from its product id and a numeric serial number, when it has both. */
fun ItemDetail.fallbackMpbid(): Mpbid? {
    val product = productId ?: return null
    val serial = serialNumber?.toIntOrNull() ?: return null
    return Mpbid(product, serial)
}

/** An item can be edited unless its record is restricted. */
fun ItemDetail.isEditable(resources: ResourceProvider): Boolean = !isRestricted(resources)
