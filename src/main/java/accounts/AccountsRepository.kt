/*
 * Sets the account operations that callers use above the network layer. AccountsRepositoryImpl
 * fulfils it by delegating to AccountsGatewayService.
 */
package accounts

import onekey.account.data.InvitationStatusResponse
import app.core.Result
import retrofit2.Response

interface AccountsRepository {

    suspend fun fetchInvitationStatus(): Result<InvitationStatusResponse>

    suspend fun deleteAccount(accountId: String): Response<Unit>

    /**
     * This overload sends only the invitation's id to the accept-invite endpoint and returns the
     * raw Response.
     */
    suspend fun acceptInvite(invitation: InvitationInfo): Response<Unit>

    /** Sends the signed-in user's answer to their invitation. */
    suspend fun acceptInvite(answer: InviteResponse): Result<Unit>

}
