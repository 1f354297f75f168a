package app.support

import android.content.Intent
import app.nav.core.NavigationEffects

/** [AppUtils.createChooserWrapper], under the name that the kit audit's navigator imports. */
fun createChooserWrapper(navigationEffects: NavigationEffects, intent: Intent, chooserMessage: String, errorMessage: String) =
    AppUtils.createChooserWrapper(navigationEffects, intent, chooserMessage, errorMessage)

/** The same, in the form that the audit summary's navigator calls it: [chooserTitle] heads the chooser. */
fun createChooserWrapper(intent: Intent, chooserTitle: String, errorMessage: String) =
    app.nav.core.IntentResolverNavigationEffect(intent, chooserTitle, errorMessage)
