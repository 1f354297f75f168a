package onekey.data.iteminstance

import onekey.data.primitive.ProductId

/** A tool instance as `app.api.ItemInstanceApi` answers it: the product and the serial number that the request named. */
data class ItemInstanceResponse(val productId: ProductId, val serialNumberId: Int)
