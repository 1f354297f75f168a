/*
 * Declares Retrofit endpoints for reading and answering the user's invitation, accepting an invite
 * and deleting the account. AccountsRepositoryImpl wraps each call and builds the request bodies
 * first.
 */
package accounts

import onekey.account.data.DeleteAccountRequest
import onekey.account.data.InvitationStatusRequest
import onekey.account.data.InvitationStatusResponse
import app.core.Result
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PUT

interface AccountsGatewayService {

    /**
     * This call and answerInvitation return app.core.Result rather than Retrofit's Response, so
     * Retrofit needs a call adapter that can produce that type.
     */
    @GET("accounts/invitation")
    suspend fun fetchInvitation(): Result<InvitationStatusResponse>

    /**
     * Retrofit's plain DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody is used to send DeleteAccountRequest.
     */
    @HTTP(method = "DELETE", path = "users/me", hasBody = true)
    suspend fun deleteAccount(@Body deleteAccountRequest: DeleteAccountRequest): Response<Unit>

    /**
     * JvmSuppressWildcards removes the wildcard from the map's value type in the Java signature,
     * so the converter sees InviteResponse itself.
     */
    @PUT("accounts/invitation")
    suspend fun answerInvitation(@Body answer: Map<String, @JvmSuppressWildcards InviteResponse>): Result<Unit>

    @PUT("accounts/me/accept-invite")
    suspend fun acceptInvite(@Body requestBody: InvitationStatusRequest): Response<Unit>

}
