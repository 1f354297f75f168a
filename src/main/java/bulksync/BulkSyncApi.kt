package bulksync

import app.core.Result
import java.util.Date
import model.KitDetails
import onekey.inventory.bulk.BulkUpdateRequest
import onekey.inventory.bulk.KitBulkResponse
import onekey.inventory.bulk.PagedInventoryBulkResponse
import onekey.inventory.bulk.StaticBulkResponse
import onekey.inventory.bulk.TlsBulkResponse
import onekey.inventory.bulk.ViewableIdsResponse
import onekey.inventory.notifications.data.NotificationsBulkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The account's bulk sync at the backend. */
interface PagedInventoryFetcher {
    /** A page of what changed since [lastPageTime]; [pageId] and [pageToken] name a page after the first. */
    @GET("mobile/bulk")
    suspend fun fetch(
        @Query("lastPageTime") lastPageTime: Date,
        @Query("isRefresh") isRefresh: Boolean,
        @Query("paged") paged: Boolean,
        @Query("pageId") pageId: Int?,
        @Query("pageToken") pageToken: String?,
    ): Result<PagedInventoryBulkResponse>

    @GET("mobile/bulk/viewableids")
    suspend fun fetchViewableIds(@Query("pageToken") pageToken: String?): Result<ViewableIdsResponse>

    /** The item statuses, place types and alert frequencies. */
    @GET("mobile/bulk/static")
    suspend fun fetchStaticData(): Result<StaticBulkResponse>

    @GET("mobile/bulk/notifications")
    suspend fun fetchNotifications(@Query("since") since: Date?): Result<NotificationsBulkResponse>

    @GET("mobile/bulk/locations")
    suspend fun fetchLocations(@Query("since") since: Date?): Result<List<TlsBulkResponse>>
}

interface BulkUpdateApi {
    /** Applies [request] to the account's items of similar models. */
    @POST("mobile/bulk/update")
    suspend fun onResponse(@Body request: BulkUpdateRequest): Result<Unit>
}

fun List<KitBulkResponse>.toKitEntities(): List<KitDetails> = map { KitDetails(it.id, it.kitNumber, it.kitName, it.notes, it.placeId, it.imageUrl) }
