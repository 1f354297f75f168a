package onekey.settings.activity

import java.io.Serializable

/**
 * The screen that SettingsActivity opens on, as SettingsNavigator's actions hand it over; the activity shows it through
 * its navigation (SettingsNavigation2).
 */
sealed class InitialFragment : Serializable {
    object NOTIFICATIONS : InitialFragment()
    object COMPANY_INFO : InitialFragment()
    object ROLES : InitialFragment()
    object DEBUG_INFO : InitialFragment()
    object ACCOUNT_PROFILE : InitialFragment()
    object ADVANCED : InitialFragment()
    object ITEM_SECURITY : InitialFragment()
    object MY_PERMISSIONS : InitialFragment()
    object PREFERENCES : InitialFragment()
    object TROUBLESHOOTING : InitialFragment()
}
