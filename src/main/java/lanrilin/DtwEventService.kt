/*
 * Retrofit API for torque events: uploads a batch for one product instance and fetches the events
 * of one Mpbid page by page.
 */
package lanrilin

import network.NetworkResult
import onekey.data.dtwevent.DtwEventRequest
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.tools.dtw.data.PagedLanriLinResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DtwEventService {

    @POST("mobile/{product_id}/instances/{serial_id}/lanrilin")
    suspend fun uploadEvents(
        @Path("product_id") productId: ProductId,
        @Path("serial_id") serialId: Int,
        @Body request: List<DtwEventRequest>,
    ): NetworkResult<Unit>

    /**
     * Sends limit and nextCursor as query parameters; nextCursor is a non-null String, so every
     * call, the first included, must pass a value.
     */
    @GET("mobile/dtw-events/{mpbid}")
    suspend fun getEventsPage(
        @Path("mpbid") mpbid: Mpbid,
        @Query("limit") limit: Int,
        @Query("nextCursor") nextCursor: String,
    ): NetworkResult<PagedLanriLinResponse>
}
