/*
 * Posts a tool transfer request to the current account's transfer endpoint and returns the
 * response wrapped in Result.
 */
package app.places.local

import app.core.Result
import onekey.places.data.TransferRequest
import onekey.places.data.TransferResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ToolTransferApi {
    @POST("/accounts/me/tooltransfers/transfer")
    suspend fun createToolTransfer(
        @Body request: TransferRequest
    ): Result<TransferResponse>
}
