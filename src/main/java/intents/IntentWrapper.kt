package intents

import android.content.Intent
import app.nav.core.IntentNavigationEffect

/** The effect that starts intent. */
fun toIntentWrapper(intent: Intent) = IntentNavigationEffect(intent)
