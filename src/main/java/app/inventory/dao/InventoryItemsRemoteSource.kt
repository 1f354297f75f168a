package app.inventory.dao

import app.core.Result
import onekey.inventory.data.InventoryItemRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The account's items at the backend, as the inventory's create call (InventoryItemDao.createItem) sends a new one.
 * The API files name no path for it; the user items' transfers are at useritems/transfers, so a new
 * user item is posted to useritems.
 */
interface InventoryItemsRemoteSource {
    @POST("useritems")
    suspend fun createItem(@Body request: InventoryItemRequest): Result<InventoryItemDetails>
}
