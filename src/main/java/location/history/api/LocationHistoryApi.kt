/*
 * Retrofit definitions for fetching location history. Both suspend calls hit the
 * v2/locationhistory path: one is filtered by user item id alone and the other also by mpbid, each
 * result wrapped in Result.
 */
package location.history.api

import app.core.Result
import location.data.core.locationhistory.LocationHistoryListResponse
import onekey.data.primitive.Mpbid
import retrofit2.http.GET
import retrofit2.http.Query

interface LocationHistoryApi {

    @GET("v2/locationhistory")
    suspend fun getLocationHistoryForItem(
        @Query("userItemId") userItemId: Int
    ): Result<LocationHistoryListResponse>

    @GET("v2/locationhistory?")
    suspend fun getLocationHistory(
        @Query("userItemId") userItemId: Int,
        @Query("mpbid") mpbid: Mpbid
    ): Result<LocationHistoryListResponse>
}
