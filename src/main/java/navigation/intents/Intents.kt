package navigation.intents

import android.content.Intent
import app.nav.core.NavigationEffect

/** Starts [intent] from the host's context ([effects.intentEffect]). */
fun intent(intent: Intent): NavigationEffect = effects.intentEffect(intent)
