package onekey.addflow.product.search

import app.core.Result
import app.inventory.dao.InventoryItemDetails
import app.nortalia.NetworkError
import app.nortalia.RequestError
import onekey.addflow.data.QuickAddV2Response
import onekey.data.primitive.ToolId
import onekey.inventory.dao.InventoryItemDao
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The backend's answers about a tool by its id, for the tool-id scanner. */
interface ToolIdRepository {
    /** Whether the tool is registered, and its MPBID. */
    suspend fun getQuickAddResponse(toolId: ToolId): QuickAddV2Response

    /** Adds the tool to the inventory; answers the new item's id, or fails with an `app.nortalia.ToolIdError`. */
    suspend fun add(toolId: ToolId): Int
}

/** The tool ids at the backend ([service]); a tool added is kept in the inventory table ([inventoryItems]) as the backend answers it. */
class ToolIdRepositoryImpl(private val service: Service, private val inventoryItems: InventoryItemDao) : ToolIdRepository {

    /** No API names these paths. */
    interface Service {
        @GET("mobile/toolids/{toolId}/quickadd")
        suspend fun quickAdd(@Path("toolId") toolId: String): Result<QuickAddV2Response>

        /** The tool of [toolId] added to the account's inventory: the new item. */
        @POST("mobile/toolids/{toolId}/items")
        suspend fun add(@Path("toolId") toolId: String): Result<InventoryItemDetails>
    }

    override suspend fun getQuickAddResponse(toolId: ToolId) = service.quickAdd(toolId.display).answer()

    override suspend fun add(toolId: ToolId): Int {
        val item = service.add(toolId.display).answer()
        inventoryItems.upsertItems(arrayListOf(item))
        return item.itemId
    }

    private fun <T> Result<T>.answer(): T = when (this) {
        is Result.Success -> data
        is Result.Error -> throw RequestError(code, message)
        is Result.Failure -> throw NetworkError(message)
    }
}
