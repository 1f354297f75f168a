package auth

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The sign-in service's password sign-in, sign-up and password reset, answered on this machine by the stand-in
 * of stubs/backend.
 */
interface SignInService {

    @POST("oauth/token")
    suspend fun token(@Body request: Map<String, @JvmSuppressWildcards String>): Response<Map<String, Any?>>

    @POST("dbconnections/signup")
    suspend fun signUp(@Body request: Map<String, @JvmSuppressWildcards Any?>): Response<Map<String, Any?>>

    @POST("dbconnections/change_password")
    suspend fun changePassword(@Body request: Map<String, @JvmSuppressWildcards String>): Response<Map<String, Any?>>
}
