package repair.order

import app.inventory.dao.InventoryItemDetails

/** The order's source: the item's model. */
internal val InventoryItemDetails.sourceName: String? get() = modelNumber

/** The order's issue image, before one is uploaded: the item's image. */
internal val InventoryItemDetails.initialImageDescription: String? get() = imageUrl
