package app.styles

import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffects

/** The phone's settings pages that a screen opens, as `app.navigation.settings.AppSettingsNavigation` gives them. */
interface SettingsNavigation : NavigationEffects {
    fun getAppDetailsAction(): IntentNavigationEffect
    fun getBluetoothSettingsAction(): IntentNavigationEffect
    fun getLocationSettingsAction(): IntentNavigationEffect
    fun getSettingsAction(): IntentNavigationEffect
}
