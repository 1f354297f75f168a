package app.nav.intent

import android.content.Intent

/** intents.toIntentWrapper under the name that the item detail's navigator imports. */
fun toIntentWrapper(intent: Intent) = intents.toIntentWrapper(intent)
