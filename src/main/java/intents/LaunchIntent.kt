package intents

import android.content.Intent
import app.nav.core.NavigationEffect

/** The effect that starts the activity of [intent], under the name that these callers use. */
fun launchIntent(intent: Intent): NavigationEffect = startActivityEffect(intent)
