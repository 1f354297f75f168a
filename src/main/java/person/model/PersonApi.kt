package person.model

import app.core.Result
import onekey.people.data.PersonImpl
import onekey.people.data.PersonInviteRequest
import onekey.people.data.PersonRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The people API that PersonsImpl writes through; each answer is the person as the backend now holds them. */
interface PersonApi {
    @POST("people")
    suspend fun createPerson(@Body person: PersonRequest): Result<PersonImpl>

    @PUT("people/{personId}")
    suspend fun updatePerson(@Path("personId") personId: Long, @Body person: PersonRequest): Result<PersonImpl>

    @POST("people/invite")
    suspend fun invitePerson(@Body invite: PersonInviteRequest): Result<PersonImpl>

    /** Removes a person; with cancelTransfers, their scheduled transfers are cancelled first. */
    @DELETE("people/{personId}")
    suspend fun deletePerson(@Path("personId") personId: Long, @Query("cancelTransfers") cancelTransfers: Boolean): Result<Unit>

    /** Takes an account holder's access away; they stay in the account, inactive. */
    @PUT("people/{personId}/deactivate")
    suspend fun deactivatePerson(@Path("personId") personId: Long): Result<PersonImpl>

    /** Gives a deactivated account holder their access again. */
    @PUT("people/{personId}/reactivate")
    suspend fun reactivatePerson(@Path("personId") personId: Long): Result<PersonImpl>

    // The bulk sync's people, kept in the app's database rather than sent to the backend.
    suspend fun upsert(people: List<PersonEntity>)

    suspend fun deleteByIds(people: List<PersonEntity>)

    suspend fun getAllIds(): List<Long>
}
