/*
 * Opens the manage-profiles activity with one profile extra, reusing an instance already on top of
 * the task.
 */
package app.ixdavex

import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import app.util.convert.ValueHelpers
import android.content.Intent
import androidx.core.os.bundleOf
import onekey.tools.legacy.manage.ManageProfilesActivity

class ManageProfilesStarter constructor(private val profile: Any) : NavigationEffect {
    override fun invoke(p1: ContextHost) {
        p1.screenContext.startActivity(Intent(p1.screenContext, ManageProfilesActivity::class.java).apply {
            // The profile is typed Any, so bundleOf picks how to store it at runtime and throws if
            // that type is unsupported.
            putExtras(bundleOf(ValueHelpers.bundleKeyOf<Any>(ManageProfilesActivity::class).key to profile))
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        })
    }
}
