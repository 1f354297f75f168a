package onekey.settings.activity

import java.io.Serializable

/**
 * The screen that SettingsActivity opens on, as SettingsNavigator's actions hand it over; null where no file holds
 * the screen yet (the activity then opens empty).
 */
sealed class InitialFragment(val screenClassName: String?) : Serializable {
    object NOTIFICATIONS : InitialFragment("onekey.settings.notifications.NotificationsFragment")
    object COMPANY_INFO : InitialFragment("onekey.settings.company.CompanyInfoFragment")
    object ROLES : InitialFragment("app.settings.roles.RolesFragment")
    object DEBUG_INFO : InitialFragment("app.screen.ViewModelHost")
    object ACCOUNT_PROFILE : InitialFragment("onekey.settings.accountprofile.AccountProfileFragment")
    /** The opt-out screen, as SettingsNavigation2 opens it for advanced. */
    object ADVANCED : InitialFragment("app.optout.OptOutComposeScreen")
    object ITEM_SECURITY : InitialFragment(null)
    object MY_PERMISSIONS : InitialFragment(null)
    object PREFERENCES : InitialFragment(null)
    object TROUBLESHOOTING : InitialFragment(null)
}
