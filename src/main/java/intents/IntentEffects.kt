package intents

import android.content.Intent
import app.nav.core.NavigationEffects
import app.support.AppUtils

/** Starts an intent from the host's context ([AppUtils.toIntentWrapper]), under the name that the item type choice calls. */
object IntentEffects {
    @JvmStatic
    fun openIntent(navigation: NavigationEffects, intent: Intent) = AppUtils.toIntentWrapper(navigation, intent)
}
