package app.support

import android.content.Intent
import app.nav.core.IntentNavigationEffect
import app.nav.core.IntentResolverNavigationEffect
import app.nav.core.NavigationEffects
import devices.Device

/**
 * The members of AppUtils that the app's navigators call (feedback2, app/browser/nav, app/transfer3,
 * app/people/nav) and the nearby filter (nearby.scan, a device's names). intentEffect and toChooserWrapper are toIntentWrapper and createChooserWrapper under the
 * names that the add-item and kit-transfer navigators call.
 */
class AppUtils {
    companion object {
        @JvmStatic
        fun toIntentWrapper(navigationEffects: NavigationEffects, intent: Intent): IntentNavigationEffect {
            return IntentNavigationEffect(intent)
        }

        /** [toIntentWrapper], under the name that the add-item form's navigator calls. */
        @JvmStatic
        fun intentEffect(navigationEffects: NavigationEffects, intent: Intent) = toIntentWrapper(navigationEffects, intent)

        /** [toIntentWrapper], under the name that the app-settings navigation calls. */
        @JvmStatic
        fun intentAction(navigationEffects: NavigationEffects, intent: Intent) = toIntentWrapper(navigationEffects, intent)

        /** An intent to open by a chosen app, or the error message when none can. */
        @JvmStatic
        fun createChooserWrapper(navigationEffects: NavigationEffects, intent: Intent, chooserMessage: String, errorMessage: String) =
            IntentResolverNavigationEffect(intent, chooserMessage, errorMessage)

        /** [createChooserWrapper], under the name that the kit transfer's navigator calls. */
        @JvmStatic
        fun toChooserWrapper(navigationEffects: NavigationEffects, intent: Intent, chooserMessage: String, errorMessage: String) =
            createChooserWrapper(navigationEffects, intent, chooserMessage, errorMessage)

        // Falls back to name when displayName is null, and gives null when there are no tool
        // details.
        @JvmStatic
        fun getDisplayName(toolProvider: Device): String? {
            val toolDetails = toolProvider.toolDetails
            val displayName = toolDetails?.displayName
            return displayName ?: toolProvider.toolDetails?.name
        }

        /** The mpbid that the tool told of itself, null before it has. */
        @JvmStatic
        fun extractMpbid(device: device.Device): onekey.data.primitive.Mpbid? = app.mpbid.extractMpbid(device)

        @JvmStatic
        fun getTextField(toolProvider: Device): String? {
            // Gives null when the device has no tool details.
            val toolDetails = toolProvider.toolDetails ?: return null
            return toolDetails.text
        }
    }
}

/** An intent opened as a navigation effect, under the name that the item navigator imports. */
fun intentEffect(intent: Intent) = effects.intentEffect(intent)
