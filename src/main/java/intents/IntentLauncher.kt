package intents

import android.content.Intent
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffects
import app.support.AppUtils

/** Starts an intent from the host's context ([AppUtils.toIntentWrapper]), under the name that the settings' navigator calls. */
object IntentLauncher {
    @JvmStatic
    fun launch(navigation: NavigationEffects, intent: Intent): IntentNavigationEffect = AppUtils.toIntentWrapper(navigation, intent)
}
