/*
 * Navigation effect that starts MainActivity with its params in the extras, stored under the key
 * bundleKeyFor gives for that class.
 */
package deeplink

import android.content.Intent
import androidx.core.os.bundleOf
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import onekey.main.legacy.MainActivity
import onekey.main.legacy.MainActivityViewModelParams
import app.util.convert.ValueHelpers

class MainActivityAction(
        private val params: MainActivityViewModelParams
) : NavigationEffect {

    override fun invoke(host: ContextHost) {
        val screenContext = host.screenContext
        val intent = Intent(host.screenContext, MainActivity::class.java)
        intent.putExtras(bundleOf(ValueHelpers.bundleKeyFor(MainActivity::class).key to params))
        // NEW_TASK allows the start from a context that is not an activity. CLEAR_TOP finishes any
        // activities above an existing MainActivity in the task and brings that MainActivity
        // forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        screenContext.startActivity(intent)
    }
}
