/*
 * Declares Retrofit endpoints for item instances: a batch post, a diagnostics upload, and a lookup
 * of one instance by product and serial number. The leading slashes make Retrofit resolve each
 * path from the host root, not under the base URL's path.
 */
package app.api

import onekey.data.ItemInstanceBatchRequest
import onekey.data.iteminstance.ItemInstanceResponse
import onekey.data.primitive.ProductId
import onekey.data.sdssyncsummary.SdsSyncSummaryRequest

import app.core.Result

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Headers
import retrofit2.http.Body
import retrofit2.http.Path

interface ItemInstanceApi {

    /**
     * Only the batch call sets the JSON Content-type header explicitly.
     */
    @Headers("Content-type: application/json")
    @POST("/items/instances/batch")
    suspend fun postItemInstancesBatch(
        @Body requestList: List<ItemInstanceBatchRequest>
    ): Result<List<ItemInstanceResponse>>

    @POST("/items/instances/diagnostics")
    suspend fun postItemInstanceDiagnostics(
        @Body requestBody: List<SdsSyncSummaryRequest>
    ): Result<Unit>

    @GET("/items/{productId}/instances/{serialNumberId}")
    suspend fun getItemInstance(
        @Path("productId") productId: ProductId,
        @Path("serialNumberId") serialNumberId: Int
    ): Result<ItemInstanceResponse>
}
