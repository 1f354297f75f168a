package intents

import android.content.Intent
import app.nav.core.NavigationEffects
import app.support.AppUtils

/** [AppUtils.createChooserWrapper] as a navigation's own call, as the personal audit's navigation makes it. */
fun NavigationEffects.createChooserWrapper(intent: Intent, chooserMessage: String, errorMessage: String) =
    AppUtils.createChooserWrapper(this, intent, chooserMessage, errorMessage)
