package onekey.settings.activity

import java.io.Serializable

/** The screen that SettingsActivity opens on, as SettingsNavigator's actions hand it over. */
sealed class InitialFragment(val screenClassName: String) : Serializable {
    object NOTIFICATIONS : InitialFragment("onekey.settings.notifications.NotificationsFragment")
    object COMPANY_INFO : InitialFragment("onekey.settings.company.CompanyInfoFragment")
    object ROLES : InitialFragment("app.settings.roles.RolesFragment")
    object DEBUG_INFO : InitialFragment("app.screen.ViewModelHost")
}
