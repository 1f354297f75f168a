package converters

import onekey.account.data.InvitationStatusResponse
import onekey.education.invite.InviteEducationParams

/**
 * The invite education's params from the signed-in user's invitation, as
 * app.common.text.ModelConverters.toInviteEducationParams builds them.
 */
fun InvitationStatusResponse.toInviteEducationParams(): InviteEducationParams {
    val hasMultipleInvites = invitesSentCount != null && invitesSentCount > 1
    // An admin counts as one member.
    val hasOtherMembers = (memberCount ?: 0) > (if (isAdmin == true) 1 else 0)
    return InviteEducationParams(accountId, hasSentInvite ?: false, hasMultipleInvites, isAdmin ?: false, hasOtherMembers, companyName ?: "")
}
