/*
 * Starts the unauthenticated screen as a navigation effect, passing the authenticated flag, which
 * may be null, as an extra keyed by the activity's key name.
 */
package app.route

import android.content.Intent
import androidx.core.os.bundleOf
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import intents.startActivityWithFlags
import app.util.convert.key
import onekey.unauthenticated.activity.UnauthenticatedActivity

class LaunchUnauthenticated(
    private val authenticated : Boolean?
) : NavigationEffect {
    override operator fun invoke(t: ContextHost) {
        val context = t.screenContext
        val intent = Intent(t.screenContext, UnauthenticatedActivity::class.java)

        // NEW_TASK combined with CLEAR_TASK drops the current task's activities, so the
        // unauthenticated screen becomes the root of a fresh task and back cannot return to
        // earlier screens.
        startActivityWithFlags(
                intent,
                bundleOf(UnauthenticatedActivity::class.key.name to authenticated),
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                context,
                intent
        )
    }
}
