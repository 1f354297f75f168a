package onekey.data.iteminstance

import onekey.data.primitive.ProductId

/** One instance of an item (a product and its serial number), as the item instances' repository gives it. */
data class ItemInstance(val productId: ProductId, val serialNumberId: Int)
