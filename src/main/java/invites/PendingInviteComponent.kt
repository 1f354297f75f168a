package invites

import onekey.account.data.InvitationStatusResponse
import screen.ViewEffect

/** Opens the pending invite's screen for the signed-in user's invitation. */
interface PendingInviteComponent {
    fun pendingInviteScreen(invitation: InvitationStatusResponse): ViewEffect
}
