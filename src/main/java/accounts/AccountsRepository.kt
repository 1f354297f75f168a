package accounts

import onekey.account.data.InvitationStatusResponse
import retrofit2.Response

/**
 * Calls return raw Retrofit responses; callers must check status codes themselves.
 */
interface AccountsRepository {

    suspend fun fetchInvitationStatus(): Response<InvitationStatusResponse>

    suspend fun deleteAccount(accountId: String): Response<Unit>

    suspend fun acceptInvite(invitation: InvitationInfo): Response<Unit>

}
