package accounts

import onekey.account.data.InvitationStatusResponse
import app.core.Result
import retrofit2.Response

/**
 * Calls return raw Retrofit responses; callers must check status codes themselves.
 */
interface AccountsRepository {

    suspend fun fetchInvitationStatus(): Result<InvitationStatusResponse>

    suspend fun deleteAccount(accountId: String): Response<Unit>

    suspend fun acceptInvite(invitation: InvitationInfo): Response<Unit>

}
