package intents

import android.content.Intent
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect

/** The effect that starts the activity of [intent]. */
fun startActivityEffect(intent: Intent): NavigationEffect = IntentNavigationEffect(intent)

/** The effect that starts the activity of [intent], as an intent effect. */
fun wrap(intent: Intent): IntentNavigationEffect = IntentNavigationEffect(intent)
