/*
 * Opens the invite education screen as a navigation effect, handing it the given parameters in the
 * intent extras when invoked with a context host.
 */
package app.route

import android.content.Intent
import androidx.core.os.bundleOf
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import app.util.convert.key
import onekey.education.invite.InviteEducationActivity
import onekey.education.invite.InviteEducationParams

class LaunchInviteEducation(
    private val params: InviteEducationParams
) : NavigationEffect {
    override operator fun invoke(t: ContextHost) {
        val context = t.screenContext
        val intent = Intent(t.screenContext, InviteEducationActivity::class.java)
        // The extra is keyed by the activity class's key name, so the receiving screen must read
        // it under that same key.
        intent.putExtras(bundleOf(InviteEducationActivity::class.key.name to params))
        context.startActivity(intent)
    }
}
