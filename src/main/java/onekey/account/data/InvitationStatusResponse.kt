package onekey.account.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user's invitation to an account, as the API reports it. It travels to the pending
 * invite screen in a bundle.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class InvitationStatusResponse(
    val accountId: String?,
    val companyName: String?,
    val hasSentInvite: Boolean?,
    val invitesSentCount: Int?,
    val isAdmin: Boolean?,
    val memberCount: Int?,
    /** 1 while an invitation to an account waits for the user's answer. */
    val status: Int? = null,
) : Parcelable
