package app.legal

import app.core.Result
import onekey.legal.data.LegalAgreementsUrlResponse
import retrofit2.http.GET

/** The agreements API: where the legal texts are read. */
interface LegalAgreementsEndpoint {
    @GET("legal/urls")
    suspend fun fetchUrls(): Result<LegalAgreementsUrlResponse>
}
