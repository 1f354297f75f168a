/*
 * Declares Retrofit endpoints for the signed-in user's profile, password, email, password reset
 * and account creation. Every call returns the raw Response, so callers must check the status code
 * and body themselves.
 */
package accounts

import onekey.data.UpdateEmailRequest
import onekey.data.UpdatePasswordRequest
import onekey.data.UserProfileResponse
import onekey.data.UserRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserApiService {

    /**
     * The leading slash makes each path absolute against the base URL's host, so any path segment
     * in the base URL is dropped. AccountsGatewayService instead uses relative paths.
     */
    @GET("/accounts/me")
    suspend fun getProfile(): Response<UserProfileResponse>

    @PUT("/accounts/me/password")
    suspend fun updatePassword(@Body requestBody: UpdatePasswordRequest): Response<Unit>

    @PUT("/accounts/me")
    suspend fun updateProfile(@Body requestBody: UserRequest): Response<Unit>

    /**
     * The email is sent in the query string, not in a body.
     */
    @POST("/accounts/resetPassword")
    suspend fun resetPassword(@Query("email") email: String): Response<Unit>

    @PUT("/accounts/me/email")
    suspend fun updateEmail(@Body updateEmailRequest: UpdateEmailRequest): Response<Unit>

    @POST("/accounts/create")
    suspend fun createAccount(): Response<Unit>

    /**
     * The body is a raw String, and its encoding depends on the converter registered with
     * Retrofit.
     */
    @POST("/accounts/me/email/confirmation")
    suspend fun confirmEmail(@Body body: String): Response<Unit>

}
