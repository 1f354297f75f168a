/*
 * Posts encrypted tool location details. The endpoint carries the app's Encrypted annotation
 * alongside its POST.
 */
package app.api

import onekey.data.EncryptedTLSRequest

import app.core.Result
import app.network.Encrypted

import retrofit2.http.POST
import retrofit2.http.Body

interface ToolLocationApi {
    @Encrypted
    @POST("v2/toollocations/details")
    suspend fun postToolLocationDetails(
        @Body encryptedTLSRequest: EncryptedTLSRequest
    ): Result<Unit>
}
