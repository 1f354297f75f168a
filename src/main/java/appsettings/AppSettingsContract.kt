package appsettings

import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects

/** The ways out of a screen that can send the user to the app's system settings, as `app.navigation3.AppSettingsNavigation` gives them. */
interface AppSettingsContract : NavigationEffects {
    val appSettings: NavigationEffect
}
