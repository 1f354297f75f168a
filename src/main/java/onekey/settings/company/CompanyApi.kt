package onekey.settings.company

import app.core.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/** The signed-in user's company at the backend, and the regions of a country. */
interface CompanyApi {
    @GET("/accounts/me/company")
    suspend fun getCompany(): Result<Map<String, Any?>>

    @PUT("/accounts/me/company")
    suspend fun updateCompany(@Body company: Map<String, @JvmSuppressWildcards Any?>): Result<Map<String, Any?>>

    /** The country's regions, "id" and "name" each, under "regions". */
    @GET("/countries/{countryId}/regions")
    suspend fun getRegions(@Path("countryId") countryId: String): Result<Map<String, Any?>>
}
