package app.divisions.remote

import app.core.Result
import onekey.divisions.data.DivisionRequest
import onekey.divisions.data.DivisionResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The account's divisions API that DivisionsImpl adds and renames through; each answer is the division as stored. */
interface UserDivisionsService {
    @POST("divisions")
    suspend fun addDivision(@Body request: DivisionRequest): Result<DivisionResponse>

    @PUT("divisions/{divisionId}")
    suspend fun editDivision(@Path("divisionId") userId: Long, @Body request: DivisionRequest): Result<DivisionResponse>
}
