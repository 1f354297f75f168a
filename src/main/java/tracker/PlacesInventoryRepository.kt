package tracker

import app.core.Result
import onekey.data.primitive.ToolId
import onekey.tracker.data.OwnershipStatusTrackingTagResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The tracking tags' ownership at the backend: a tag looked up by its tool id or by the short code printed on it. */
class PlacesInventoryRepository(private val api: Api) {
    suspend fun getOwnershipStatusForToolId(toolId: ToolId): Result<OwnershipStatusTrackingTagResponse?> =
        api.ownershipStatus(toolId = toolId.display)

    suspend fun getOwnershipStatusByCode(assetCode: String): Result<OwnershipStatusTrackingTagResponse?> =
        api.ownershipStatus(code = assetCode)

    interface Api {
        @GET("mobile/trackingtags/ownershipstatus")
        suspend fun ownershipStatus(
            @Query("toolId") toolId: String? = null,
            @Query("code") code: String? = null,
        ): Result<OwnershipStatusTrackingTagResponse?>
    }
}
