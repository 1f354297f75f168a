package onekey.data

import onekey.data.primitive.ProductId

/** One tool instance that `app.api.ItemInstanceApi.postItemInstancesBatch` asks for, by product and serial number id. */
data class ItemInstanceBatchRequest(val productId: ProductId, val serialNumberId: Int)
