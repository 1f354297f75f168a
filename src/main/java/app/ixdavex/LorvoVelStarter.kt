/*
 * Launches the tool control activity without extras; SINGLE_TOP reuses an instance already on top
 * of the task instead of stacking another.
 */
package app.ixdavex

import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import android.content.Intent
import onekey.tools.legacy.control.ToolControlFragmentActivity

class LorvoVelStarter : NavigationEffect {
    override fun invoke(p1: ContextHost) {
        p1.screenContext.startActivity(Intent(p1.screenContext, ToolControlFragmentActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        })
    }
}
