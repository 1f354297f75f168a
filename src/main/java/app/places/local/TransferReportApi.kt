/*
 * Fetches the transfer report for one id from the v2 web reports path.
 */
package app.places.local

import app.core.Result
import onekey.places.data.TransferReportResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface TransferReportApi {
    @GET("web/reports/v2/transfers")
    suspend fun getTransferReport(
        @Query("id") id: Long) : Result<TransferReportResponse>
}
