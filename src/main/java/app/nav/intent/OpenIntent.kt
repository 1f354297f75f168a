package app.nav.intent

import android.content.Intent
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect

/** Starts [intent] from the screen ([IntentNavigationEffect]), under the name that the kit navigator calls. */
fun openIntent(intent: Intent): NavigationEffect = IntentNavigationEffect(intent)
