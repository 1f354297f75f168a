/*
 * Opens the pending invite screen as a navigation effect, passing the invitation status response
 * in the intent extras when invoked with a context host.
 */
package app.route

import android.content.Intent
import androidx.core.os.bundleOf
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import app.util.convert.key
import onekey.account.data.InvitationStatusResponse
import onekey.people.invite.pendinginvite.PendingInviteActivity

class LaunchPendingInvite(
    private val invitationStatus: InvitationStatusResponse
) : NavigationEffect {
    override operator fun invoke(t: ContextHost) {
        val context = t.screenContext
        val intent = Intent(t.screenContext, PendingInviteActivity::class.java)
        // The status is stored under the activity class's key name, which the pending invite
        // screen must use to read it back.
        intent.putExtras(bundleOf(PendingInviteActivity::class.key.name to invitationStatus))
        context.startActivity(intent)
    }
}
