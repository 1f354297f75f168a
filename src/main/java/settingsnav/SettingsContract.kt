package settingsnav

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects

/**
 * The screens that SettingsActivity shows, as `app.navigation3.SettingsNavigation2` opens them: each is the screen of
 * one of the settings screen's entries (the activity picks it by its InitialFragment).
 */
interface SettingsContract : NavigationEffects {
    val accountProfileAction: FragmentEffect
    val stylesAction: FragmentEffect
    val settingsDetailAction: FragmentEffect
    val settingsOptionsAction: FragmentEffect
    val roles: FragmentEffect
    val companyAction: FragmentEffect
    val roleSettingsAction: FragmentEffect
    val notificationsAction: FragmentEffect
    val debugInfoAction: FragmentEffect
    val advancedAction: FragmentEffect
}
