package profile.repository

import app.core.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock
import onekey.settings.accountprofile.AccountProfileViewModel.UserRequest
import javax.inject.Provider
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * The signed-in user's account profile at the backend; as the contact form's and the survey's factories take it, the
 * provider of the user's [UserProfileSource] too.
 */
class ProfileViewModelFactory(
    private val api: Api,
    private val scope: CoroutineScope,
    private val profiles: Provider<UserProfileSource>,
) : Provider<UserProfileSource> {

    override fun get(): UserProfileSource = profiles.get()

    interface Api {
        @GET("/accounts/me/profile")
        suspend fun getProfile(): Result<Map<String, Any?>>

        @PUT("/accounts/me/profile")
        suspend fun updateProfile(@Body profile: Map<String, @JvmSuppressWildcards Any?>): Result<Map<String, Any?>>
    }

    fun loadDefaultProfileAsync(): Deferred<Result<Map<String, Any?>>> = scope.async { api.getProfile() }

    /**
     * Saves the profile; once saved, the user's profile source holds it as saved, under its lock, so that the company
     * name's save, waiting for it, sends the names saved (else it sent the names before, and the backend kept them).
     */
    fun saveProfileAsync(request: UserRequest): Deferred<Result<Map<String, Any?>>> = scope.async { profiles.get().saving.withLock {
        api.updateProfile(mapOf("firstName" to request.firstName, "lastName" to request.lastName, "title" to request.title,
            "phoneNumber" to request.phoneNumber, "pendingEmail" to request.pendingEmail, "divisionId" to request.divisionId))
            .also { if (it is Result.Success) profiles.get().refresh().join() }
    } }
}
