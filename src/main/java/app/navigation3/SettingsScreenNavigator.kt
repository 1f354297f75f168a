package app.navigation3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.addFragmentWithAnimation
import app.optout.OptOutComposeScreen
import app.optout.OptOutScreenProvider
import onekey.settings.main.SettingsNavigation

/**
 * Stopgap for SettingsNavigator.kt, which waits in pending/ for SettingsActivity and the screens
 * that it opens: the settings screen's ways out through system intents, as SettingsNavigator builds
 * them, and refusal of the screens that aren't in the build. Drop this file when SettingsNavigator.kt comes in.
 */
class SettingsScreenNavigator(private val context: Context) : SettingsNavigation {
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()
    override val roles: NavigationEffect get() = waiting("app.settings.roles.RolesFragment")

    override fun accountProfile(): NavigationEffect = waiting("onekey.settings.accountprofile.AccountProfileFragment")
    override fun companyInfo(): NavigationEffect = waiting("onekey.settings.company.CompanyInfoFragment")
    override fun notifications(): NavigationEffect = waiting("onekey.settings.notifications.NotificationsFragment")
    override fun myPermissions(): NavigationEffect = waiting("onekey.settings.activity.SettingsActivity")
    override fun itemSecurity(): NavigationEffect = waiting("onekey.settings.activity.SettingsActivity")
    override fun troubleshooting(): NavigationEffect = waiting("onekey.settings.activity.SettingsActivity")
    override fun preferences(): NavigationEffect = waiting("onekey.settings.activity.SettingsActivity")
    override fun debugInfo(): NavigationEffect = waiting("onekey.settings.activity.SettingsActivity")
    /** The opt-out screen, over the settings screen, as SettingsNavigation2 opens it. */
    override fun advanced(): FragmentEffect = FragmentEffect { host -> host.addFragmentWithAnimation(OptOutScreenProvider.get() as OptOutComposeScreen, null) }
    override fun itemDetailConfiguration(): NavigationEffect = waiting("ItemDetailConfigurationActivity")
    override fun gettingStarted(): FragmentEffect = waiting("GettingStartedDialogFragment")
    override fun contentFragment(): FragmentEffect = waiting("content.ContentFragment")
    override fun locationRequireBackground(): FragmentEffect = waiting("LocationTrackingOptionsFragment")
    override fun locationNone(): FragmentEffect = waiting("LocationTrackingOptionsFragment")
    override fun webPage(url: String): FragmentEffect = waiting("eula.EulaFragment")

    /** The system's details screen of this app, where its permissions are granted. */
    override fun appDetailsSettings(): NavigationEffect = IntentNavigationEffect(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", context.packageName, null))
    )

    override fun products(productsUrl: String): NavigationEffect = IntentNavigationEffect(Intent(Intent.ACTION_VIEW, Uri.parse(productsUrl)))

    override fun learnMore(learnMoreUrl: String): NavigationEffect = IntentNavigationEffect(Intent(Intent.ACTION_VIEW, Uri.parse(learnMoreUrl)))

    /** NO_HISTORY | MULTIPLE_TASK | NEW_DOCUMENT, as SettingsNavigator opens documents. */
    override fun openUrlAsDocument(url: String): NavigationEffect =
        IntentNavigationEffect(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setFlags(1208483840))

    /** Opens the dialer with the number filled in; it places no call. */
    override fun dial(phoneNumber: String): NavigationEffect =
        IntentNavigationEffect(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))

    private fun waiting(screen: String): Nothing = throw UnsupportedOperationException("$screen is not in the build yet")
}
