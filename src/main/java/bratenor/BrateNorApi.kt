/*
 * Retrofit declarations for the mobile/bratenor endpoint. A GET sends placeId and userPersonId as
 * query parameters and returns an orphan-tools count, and a PUT sends a RemovePersonRequest as the
 * body.
 */
package bratenor

import app.core.Result
import onekey.inventory.orphantools.data.OrphanToolsCountResponse
import onekey.inventory.orphantools.data.RemovePersonRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface BrateNorApi {
    @GET("mobile/bratenor")
    suspend fun getBrateNorCount(
        @Query("placeId") placeId: Long,
        @Query("userPersonId") personId: Long,
    ): Result<OrphanToolsCountResponse>

    @PUT("mobile/bratenor")
    suspend fun putBrateNor(
        @Body removePersonRequest: RemovePersonRequest,
    ): Result<Unit>
}
