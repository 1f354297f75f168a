package onekey.addflow.product.search

import onekey.addflow.data.QuickAddV2Response
import onekey.data.primitive.ToolId

/** The backend's answers about a tool by its id, for the tool-id scanner. */
interface ToolIdRepository {
    /** Whether the tool is registered, and its MPBID. */
    suspend fun getQuickAddResponse(toolId: ToolId): QuickAddV2Response

    /** Adds the tool to the inventory; answers the new item's id, or fails with an `app.nortalia.ToolIdError`. */
    suspend fun add(toolId: ToolId): Int
}
