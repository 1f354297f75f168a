/*
 * Turns plain arguments into the gateway's request objects and returns the service's replies
 * unchanged. It adds no caching, retries or error mapping.
 */
package accounts

import onekey.account.data.DeleteAccountRequest
import onekey.account.data.InvitationStatusRequest
import onekey.account.data.InvitationStatusResponse
import app.core.Result
import retrofit2.Response

class AccountsRepositoryImpl(
        private val service: AccountsGatewayService
) : AccountsRepository {

    override suspend fun fetchInvitationStatus(): Result<InvitationStatusResponse> {
        return service.fetchInvitation()
    }

    override suspend fun deleteAccount(accountId: String): Response<Unit> {
        // The account id becomes the body of the DELETE users/me call.
        val request = DeleteAccountRequest(accountId)
        return service.deleteAccount(request)
    }

    override suspend fun acceptInvite(invitation: InvitationInfo): Response<Unit> {
        // Only invitation.id goes into the request.
        val request = InvitationStatusRequest(invitation.id)
        return service.acceptInvite(request)
    }

    /**
     * The answer is sent under the single key "response", so answering with some value X gives a
     * body that maps "response" to X, as serialised by the configured converter.
     */
    override suspend fun acceptInvite(answer: InviteResponse): Result<Unit> =
        service.answerInvitation(mapOf("response" to answer))

}
