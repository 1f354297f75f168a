package app.divisions.remote

import app.core.Result
import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.Query

/** Deletes one of the account's divisions; the answer has no payload. */
interface DeleteDivisionsService {
    @DELETE("divisions/{divisionId}")
    suspend fun deleteDivision(@Path("divisionId") id: String, @Query("flag") flag: Boolean): Result<Unit>
}
