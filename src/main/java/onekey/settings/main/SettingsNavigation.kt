package onekey.settings.main

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import effects.ViewEffect
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

/** Where the settings screen leads, as SettingsViewModel asks for it and app.navigation3.SettingsNavigator gives it. */
interface SettingsNavigation : NavigationEffects {
    val roles: NavigationEffect

    fun accountProfile(): NavigationEffect
    fun companyInfo(): NavigationEffect
    fun notifications(): NavigationEffect
    fun myPermissions(): NavigationEffect
    fun itemSecurity(): NavigationEffect
    fun troubleshooting(): NavigationEffect
    fun preferences(): NavigationEffect
    fun debugInfo(): NavigationEffect
    fun advanced(): ViewEffect
    fun itemDetailConfiguration(): NavigationEffect
    fun appDetailsSettings(): NavigationEffect
    fun gettingStarted(): FragmentEffect
    fun contentFragment(): FragmentEffect
    fun locationRequireBackground(): FragmentEffect
    fun locationNone(): FragmentEffect
    fun webPage(url: String): FragmentEffect
    fun products(productsUrl: String): NavigationEffect
    fun learnMore(learnMoreUrl: String): NavigationEffect
    fun openUrlAsDocument(url: String): NavigationEffect
    fun dial(phoneNumber: String): NavigationEffect

    /** Keys of the results handed back to the settings screen. */
    abstract class SettingsResults<T>(key: String) : ResultKeyGroup<T>(key) {
        /** The location permission's answer; the screen then shows the permissions anew. */
        @Parcelize
        object LocationPermission : SettingsResults<Boolean>("location permission result")
    }
}
