/*
 * Posts a create-transfer request to useritems/transfers. The body may be null, and the reply
 * comes wrapped in Result.
 */
package app.places.local

import app.core.Result
import onekey.places.data.CreateTransferRequest
import onekey.places.data.TransferResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface UserItemTransferApi {
    @POST("useritems/transfers")
    suspend fun createTransfer(@Body request: CreateTransferRequest?): Result<TransferResponse>
}
