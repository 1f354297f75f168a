/*
 * Posts one batch of service logs and returns no body. The path keeps its trailing slash, and
 * Retrofit sends it as written.
 */
package app.api

import onekey.data.servicelogger.ServiceLogBatchRequest

import app.core.Result

import retrofit2.http.POST
import retrofit2.http.Body

interface ServiceLogApi {
    @POST("service/batchlogger/")
    suspend fun postServiceLogs(
        @Body body: ServiceLogBatchRequest
    ): Result<Unit>
}
