/*
 * Declares Retrofit endpoints for tool data. It looks up the last-read identifier and mobile
 * access by mpbid, fetches the memory map for a product and map version, and uploads tool memory
 * contents through two separate POSTs. The paths have no leading slash, so they resolve under the
 * base URL's path.
 */
package app.api

import onekey.data.MobileAccessResponse
import onekey.data.NextGenDataRequest
import onekey.data.ToolDataLastReadRecordResponse
import onekey.data.ToolMemoryMapRequest
import onekey.data.ToolMemoryMapResponse
import onekey.data.primitive.ProductId

import app.core.Result

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Body

interface ToolDataApi {

    @GET("adl/lastreadidentifier")
    suspend fun getLastReadIdentifier(
        @Query("mpbid") mpbid: String
    ): Result<ToolDataLastReadRecordResponse>

    @POST("adl/datalogging")
    suspend fun postDataLogging(
        @Body toolMemoryContentsRequest: NextGenDataRequest
    ): Result<Unit>

    /**
     * Both query values are non-null and sent on every call. Together, product_id and
     * memory_map_version select one map.
     */
    @GET("tooldata/memory-map?")
    suspend fun getToolMemoryMap(
        @Query("product_id") productId: ProductId,
        @Query("memory_map_version") memoryMapVersion: Int,
    ) : Result<ToolMemoryMapResponse>

    @GET("mobile/access?")
    suspend fun getMobileAccess(
        @Query("mpbid") mpbid: String,
    ) : Result<MobileAccessResponse>

    @POST("tooldata")
    suspend fun postToolData(
        @Body toolMemoryContentsRequest: ToolMemoryMapRequest
    ): Result<Unit>
}
