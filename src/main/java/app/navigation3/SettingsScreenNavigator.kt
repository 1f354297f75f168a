package app.navigation3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.addFragmentWithAnimation
import app.nav.core.showDialogOnce
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import eula.EulaFragment
import onekey.settings.accountprofile.AccountProfileFragment
import app.optout.OptOutComposeScreen
import com.ralvalia.mymilwaukee.gettingstarted.GettingStartedDialogFragment
import app.optout.OptOutScreenProvider
import onekey.settings.main.SettingsNavigation
import onekey.settings.activity.InitialFragment
import onekey.settings.activity.SettingsActivity

/**
 * Stopgap for SettingsNavigator.kt, which waits in pending/ for the screens that it opens: the settings screen's ways out through system intents, as SettingsNavigator builds
 * them, the web pages in EulaFragment, and no way yet to the screens that aren't in the build. Drop this file when SettingsNavigator.kt comes in.
 */
class SettingsScreenNavigator(private val context: Context) : SettingsNavigation {
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()
    /** SettingsActivity on the account's roles, as SettingsNavigator's RolesAction opens it. */
    override val roles: NavigationEffect get() = IntentNavigationEffect(
        Intent(context, SettingsActivity::class.java).putExtra(SettingsActivity.SCREEN, InitialFragment.ROLES)
    )

    /** The account profile over the settings screen, where SettingsNavigator opens it in SettingsActivity. */
    override fun accountProfile(): NavigationEffect = object : NavigationEffect {
        override fun invoke(host: ContextHost) = (host as FragmentHost).addFragmentWithAnimation(
            host.fragmentFactory.instantiate(AccountProfileFragment::class.java.classLoader!!, AccountProfileFragment::class.java.name), null
        )
    }
    /** SettingsActivity on the company information, as SettingsNavigator's CompanyInfoAction opens it. */
    override fun companyInfo(): NavigationEffect = IntentNavigationEffect(
        Intent(context, SettingsActivity::class.java).putExtra(SettingsActivity.SCREEN, InitialFragment.COMPANY_INFO)
    )
    /** SettingsActivity on the notification settings, as SettingsNavigator's NotificationsAction opens it. */
    override fun notifications(): NavigationEffect = IntentNavigationEffect(
        Intent(context, SettingsActivity::class.java).putExtra(SettingsActivity.SCREEN, InitialFragment.NOTIFICATIONS)
    )
    override fun myPermissions(): NavigationEffect = waiting("onekey.settings.activity.SettingsActivity")
    override fun itemSecurity(): NavigationEffect = waiting("onekey.settings.activity.SettingsActivity")
    override fun troubleshooting(): NavigationEffect = waiting("onekey.settings.activity.SettingsActivity")
    override fun preferences(): NavigationEffect = waiting("onekey.settings.activity.SettingsActivity")
    /** SettingsActivity on the debug info screen, as SettingsNavigator's DebugInfoAction opens it. */
    override fun debugInfo(): NavigationEffect = IntentNavigationEffect(
        Intent(context, SettingsActivity::class.java).putExtra(SettingsActivity.SCREEN, InitialFragment.DEBUG_INFO)
    )
    /** The opt-out screen, over the settings screen, as SettingsNavigation2 opens it. */
    override fun advanced(): FragmentEffect = FragmentEffect { host -> host.addFragmentWithAnimation(OptOutScreenProvider.get() as OptOutComposeScreen, null) }
    override fun itemDetailConfiguration(): NavigationEffect = waiting("ItemDetailConfigurationActivity")
    /** The getting-started dialog over the settings screen, tagged by its class name, as SettingsNavigator's GettingStartedAction shows it. */
    override fun gettingStarted(): FragmentEffect = FragmentEffect { host ->
        val fragment = host.fragmentFactory.instantiate(GettingStartedDialogFragment::class.java.classLoader!!, GettingStartedDialogFragment::class.java.name)
        host.showDialogOnce(GettingStartedDialogFragment::class.java.name, fragment as GettingStartedDialogFragment, android.R.id.content)
    }
    override fun contentFragment(): FragmentEffect = waitingFragment("content.ContentFragment")
    override fun locationRequireBackground(): FragmentEffect = waitingFragment("LocationTrackingOptionsFragment")
    override fun locationNone(): FragmentEffect = waitingFragment("LocationTrackingOptionsFragment")
    /** The page in EulaFragment, its url under the fragment's BUNDLE_KEY, as SettingsNavigator's WebFragmentAction opens it. */
    override fun webPage(url: String): FragmentEffect = FragmentEffect { host ->
        val fragment = host.fragmentFactory.instantiate(EulaFragment::class.java.classLoader!!, EulaFragment::class.java.name) as EulaFragment
        w4_2.A(fragment, arrayOf(BundlePair(fragment.BUNDLE_KEY, url)))
        host.showDialogOnce(EulaFragment::class.java.name + url, fragment, android.R.id.content)
    }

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

    /** A screen that isn't in the build yet (named for the reader): its button does nothing until the screen comes in. */
    private fun waiting(@Suppress("UNUSED_PARAMETER") screen: String): NavigationEffect = object : NavigationEffect {
        override fun invoke(host: ContextHost) = Unit
    }

    private fun waitingFragment(@Suppress("UNUSED_PARAMETER") screen: String): FragmentEffect = FragmentEffect { }
}
