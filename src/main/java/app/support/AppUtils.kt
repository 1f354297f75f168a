package app.support

import android.content.Intent
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffects

/**
 * Stopgap: the part of pending/app/support/AppUtils.kt that the navigators in the build call
 * (feedback2, app/browser/nav). That file can't compile yet (see README); drop this copy once it does.
 */
class AppUtils {
    companion object {
        @JvmStatic
        fun toIntentWrapper(navigationEffects: NavigationEffects, intent: Intent): IntentNavigationEffect {
            return IntentNavigationEffect(intent)
        }
    }
}
