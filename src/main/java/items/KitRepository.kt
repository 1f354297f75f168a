package items

import model.KitDetails
import app.core.Result
import onekey.kits.data.core.KitItemsRequest

/** The kits, as the change-items screen reads a kit and changes its items. */
interface KitRepository {
    /** The stored kit, or null when there is none with the id. */
    suspend fun getKit(kitId: Long): KitDetails?

    suspend fun updateKitItems(kitId: Long, request: KitItemsRequest): Result<*>

    /** Takes the request's items out of the kit, as deleting a kit from an assignment asks it. */
    suspend fun removeKit(kitItemId: Long, request: KitItemsRequest): Result<*> = updateKitItems(kitItemId, request)
}
