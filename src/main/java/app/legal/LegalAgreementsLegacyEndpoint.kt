package app.legal

import app.core.Result
import onekey.legal.data.AgreementRequest
import onekey.legal.data.AgreementResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The legacy agreements API: an account's answers to the legal agreements, read and sent. */
interface LegalAgreementsLegacyEndpoint {
    @GET("legal/agreements")
    suspend fun fetchAgreement(@Query("email") accountName: String): Result<AgreementResponse>

    @POST("legal/agreements")
    suspend fun submitAgreement(@Body request: AgreementRequest): Result<Unit>
}
