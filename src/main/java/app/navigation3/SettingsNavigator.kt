/*
 * Supplies the settings screens' navigation as effect objects that a caller later runs against a
 * host. Most effects are built once in init and handed back unchanged by their accessors, while
 * effects that depend on a URL or phone number are built anew on each call. NavigationEffect
 * classes open SettingsActivity with an InitialFragment value in the extras, so that activity
 * starts on one section. FragmentEffect classes create a fragment through the host's fragment
 * factory, add arguments where needed and pass it to showDialogOnce with a tag. Intents for
 * outside screens and for activities are wrapped by IntentLauncher.launch, with this navigator as
 * the first argument.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import bundles.BundleBuilder
import brivenex.FragmentInstantiator
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.gettingstarted.GettingStartedDialogFragment
import com.ralvalia.onekey.core.CoreApplication
import com.fendetia.feature.item.detail.configuration.ItemDetailConfigurationActivity
import content.ContentFragment
import eula.EulaFragment
import extras.ExtraKeys
import hosts.FragmentHosts
import intents.IntentLauncher
import nav.ArgumentKeys
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import nav.PopEffect
import nav.showDialogOnce
import onekey.base.vintage.EmptyResults
import onekey.location.tracking.options.LocationTrackingOptionsFragment
import onekey.settings.activity.InitialFragment
import onekey.settings.activity.SettingsActivity
import onekey.settings.main.SettingsNavigation

/**
 * The constructor Context is used only to build the explicit intent for
 * ItemDetailConfigurationActivity; every other effect takes its context from the host when it is
 * invoked, or needs none.
 */
class SettingsNavigator(context: Context) : SettingsNavigation {
    @JvmField
    val accountProfileAction: AccountProfileAction
    @JvmField
    val advancedAction: AdvancedSettingsAction
    @JvmField
    val itemSecurityAction: ItemSecurityAction
    /**
     * Effect that opens the system app details screen for this app's own package; it is built once
     * because the package name does not change.
     */
    @JvmField
    val appDetailsResult: IntentNavigationEffect
    @JvmField
    val companyInfoAction: CompanyInfoAction
    @JvmField
    val gettingStartedAction: GettingStartedAction
    @JvmField
    val fragmentAction: FragmentAction
    @JvmField
    val debugInfoAction: DebugInfoAction
    @JvmField
    val permissionsAction: PermissionsAction
    @JvmField
    val notificationsAction: NotificationsAction
    @JvmField
    val preferencesAction: PreferencesAction
    @JvmField
    val rolesAction: RolesAction
    @JvmField
    val locationRequiredAction: LocationRequiredAction
    @JvmField
    val locationNoneAction: LocationNoneAction
    @JvmField
    val troubleshootingAction: TroubleshootingAction
    /**
     * Effect that opens ItemDetailConfigurationActivity, built from the constructor context.
     */
    @JvmField
    val itemDetailResult: IntentNavigationEffect

    /**
     * Every field is assigned here exactly once, so each accessor below returns the same instance
     * on every call. The marker objects passed in, the InitialFragment values and DoNothingUnit,
     * are what the action classes later put into extras or fragment arguments.
     */
    init {
        accountProfileAction = AccountProfileAction(InitialFragment.ACCOUNT_PROFILE)
        advancedAction = AdvancedSettingsAction(InitialFragment.ADVANCED)
        itemSecurityAction = ItemSecurityAction(InitialFragment.ITEM_SECURITY)
        // Uri.fromParts with a null fragment gives package:<packageName>, the data form the
        // application details settings action uses to choose which app to show.
        appDetailsResult = IntentLauncher.launch(
            this,
            Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                .setData(
                    Uri.fromParts(
                        "package",
                        CoreApplication.getInstance().packageName,
                        null as String?
                    )
                )
        )
        companyInfoAction = CompanyInfoAction(InitialFragment.COMPANY_INFO)
        gettingStartedAction = GettingStartedAction()
        fragmentAction = FragmentAction()
        debugInfoAction = DebugInfoAction(InitialFragment.DEBUG_INFO)
        permissionsAction = PermissionsAction(InitialFragment.MY_PERMISSIONS)
        notificationsAction = NotificationsAction(InitialFragment.NOTIFICATIONS)
        preferencesAction = PreferencesAction(InitialFragment.PREFERENCES)
        rolesAction = RolesAction(InitialFragment.ROLES)
        // Both location actions carry the same DoNothingUnit; they differ only in the
        // LocationRequirement they add when invoked.
        locationRequiredAction = LocationRequiredAction(EmptyResults.DoNothingUnit)
        locationNoneAction = LocationNoneAction(EmptyResults.DoNothingUnit)
        troubleshootingAction = TroubleshootingAction(InitialFragment.TROUBLESHOOTING)
        itemDetailResult = IntentLauncher.launch(
            this,
            Intent(context, ItemDetailConfigurationActivity::class.java)
        )
    }

    /**
     * These accessors return the instances built in init, so callers get the same object on every
     * call.
     */
    override fun myPermissions(): PermissionsAction {
        return permissionsAction
    }

    override fun contentFragment(): FragmentAction {
        return fragmentAction
    }

    override fun itemSecurity(): ItemSecurityAction {
        return itemSecurityAction
    }

    override fun companyInfo(): CompanyInfoAction {
        return companyInfoAction
    }

    /**
     * Built on each call because the URL varies; setFlags replaces any flags already on the
     * intent, and unlike products and learnMore this intent carries the launch flags named below.
     */
    override fun openUrlAsDocument(url: String): IntentNavigationEffect {
        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
        // NO_HISTORY | MULTIPLE_TASK | NEW_DOCUMENT
        intent.setFlags(1208483840)
        return IntentLauncher.launch(this, intent)
    }

    override fun troubleshooting(): TroubleshootingAction {
        return troubleshootingAction
    }

    override fun itemDetailConfiguration(): IntentNavigationEffect {
        return itemDetailResult
    }

    override fun notifications(): NotificationsAction {
        return notificationsAction
    }

    override fun debugInfo(): DebugInfoAction {
        return debugInfoAction
    }

    override fun gettingStarted(): FragmentEffect {
        return gettingStartedAction
    }

    override fun preferences(): PreferencesAction {
        return preferencesAction
    }

    override fun accountProfile(): AccountProfileAction {
        return accountProfileAction
    }

    override fun appDetailsSettings(): IntentNavigationEffect {
        return appDetailsResult
    }

    /**
     * A plain VIEW intent built on each call; the system picks the handling app from the URL's
     * scheme when the effect is launched.
     */
    override fun products(productsUrl: String): IntentNavigationEffect {
        return IntentLauncher.launch(
            this,
            Intent("android.intent.action.VIEW", Uri.parse(productsUrl))
        )
    }

    override fun locationRequireBackground(): LocationRequiredAction {
        return locationRequiredAction
    }

    /**
     * Same as products: a fresh VIEW intent for the given URL on each call.
     */
    override fun learnMore(learnMoreUrl: String): IntentNavigationEffect {
        return IntentLauncher.launch(
            this,
            Intent("android.intent.action.VIEW", Uri.parse(learnMoreUrl))
        )
    }

    override fun locationNone(): LocationNoneAction {
        return locationNoneAction
    }

    /**
     * Returns a new WebFragmentAction on each call, since the URL is part of its state and of its
     * dialog tag.
     */
    override fun webPage(url: String): FragmentEffect {
        return WebFragmentAction(url)
    }

    override fun advanced(): AdvancedSettingsAction {
        return advancedAction
    }

    /**
     * The number is inserted as is, so "5551234" gives tel:5551234; DIAL opens the dialer with the
     * number filled in and does not place the call itself.
     */
    override fun dial(phoneNumber: String): IntentNavigationEffect {
        return IntentLauncher.launch(
            this,
            Intent(
                "android.intent.action.DIAL",
                Uri.parse(String.format("tel:%s", *arrayOf<Any>(phoneNumber)))
            )
        )
    }

    /**
     * Opens SettingsActivity at the account profile section. All ten nested NavigationEffect
     * classes in this file share this exact invoke body and differ only in the InitialFragment
     * value they store, so a change to how the start section is passed must be made in every one
     * of them.
     */
    class AccountProfileAction(initialFragment: InitialFragment.ACCOUNT_PROFILE) : NavigationEffect {
        @JvmField
        val initialFragment: Any = initialFragment

        override fun invoke(o: ContextHost) {
            val host = o as ContextHost
            val screenContext = host.screenContext
            // The host's screenContext both builds the explicit intent and starts it, so the
            // activity is launched from whichever screen invoked the effect.
            val intent = Intent(host.screenContext, SettingsActivity::class.java)
            // The bundle holds a single entry whose key is the one ExtraKeys derives for
            // SettingsActivity and whose value is the stored InitialFragment.
            intent.putExtras(
                BundleBuilder.build(
                    arrayOf(Pair(ExtraKeys.forClass(SettingsActivity::class).key, initialFragment))
                )
            )
            screenContext.startActivity(intent)
        }
    }

    /**
     * Same flow as AccountProfileAction, starting SettingsActivity at the ADVANCED section.
     */
    class AdvancedSettingsAction(initialFragment: InitialFragment.ADVANCED) : NavigationEffect {
        @JvmField
        val initialFragment: Any = initialFragment

        override fun invoke(o: ContextHost) {
            val host = o as ContextHost
            val screenContext = host.screenContext
            val intent = Intent(host.screenContext, SettingsActivity::class.java)
            intent.putExtras(
                BundleBuilder.build(
                    arrayOf(Pair(ExtraKeys.forClass(SettingsActivity::class).key, initialFragment))
                )
            )
            screenContext.startActivity(intent)
        }
    }

    /**
     * Same flow as AccountProfileAction, starting SettingsActivity at the ITEM_SECURITY section.
     */
    class ItemSecurityAction(initialFragment: InitialFragment.ITEM_SECURITY) : NavigationEffect {
        @JvmField
        val initialFragment: Any = initialFragment

        override fun invoke(o: ContextHost) {
            val host = o as ContextHost
            val screenContext = host.screenContext
            val intent = Intent(host.screenContext, SettingsActivity::class.java)
            intent.putExtras(
                BundleBuilder.build(
                    arrayOf(Pair(ExtraKeys.forClass(SettingsActivity::class).key, initialFragment))
                )
            )
            screenContext.startActivity(intent)
        }
    }

    /**
     * Same flow as AccountProfileAction, starting SettingsActivity at the COMPANY_INFO section.
     */
    class CompanyInfoAction(initialFragment: InitialFragment.COMPANY_INFO) : NavigationEffect {
        @JvmField
        val initialFragment: Any = initialFragment

        override fun invoke(o: ContextHost) {
            val host = o as ContextHost
            val screenContext = host.screenContext
            val intent = Intent(host.screenContext, SettingsActivity::class.java)
            intent.putExtras(
                BundleBuilder.build(
                    arrayOf(Pair(ExtraKeys.forClass(SettingsActivity::class).key, initialFragment))
                )
            )
            screenContext.startActivity(intent)
        }
    }

    /**
     * Same flow as AccountProfileAction, starting SettingsActivity at the DEBUG_INFO section.
     */
    class DebugInfoAction(initialFragment: InitialFragment.DEBUG_INFO) : NavigationEffect {
        @JvmField
        val initialFragment: Any = initialFragment

        override fun invoke(o: ContextHost) {
            val host = o as ContextHost
            val screenContext = host.screenContext
            val intent = Intent(host.screenContext, SettingsActivity::class.java)
            intent.putExtras(
                BundleBuilder.build(
                    arrayOf(Pair(ExtraKeys.forClass(SettingsActivity::class).key, initialFragment))
                )
            )
            screenContext.startActivity(intent)
        }
    }

    /**
     * Shows GettingStartedDialogFragment over android.R.id.content. The fragment is created
     * through the host's fragment factory with the fragment class's own class loader rather than
     * by a direct constructor call. Its tag is the class name alone, so every invocation uses the
     * same tag.
     */
    class GettingStartedAction : FragmentEffect {
        override fun invoke(o: FragmentHost) {
            val host = o as FragmentHost
            val factory = FragmentHosts.fragmentFactory(host, "t", "getFragmentFactory(...)")
            val classLoader = GettingStartedDialogFragment::class.java.classLoader
            val fragment = FragmentInstantiator.instantiate(
                GettingStartedDialogFragment::class.java,
                classLoader,
                factory,
                classLoader,
                "instantiate(...)"
            ) as GettingStartedDialogFragment
            showDialogOnce(
                host,
                GettingStartedDialogFragment::class.java.name,
                fragment,
                android.R.id.content
            )
        }
    }

    /**
     * Same steps as GettingStartedAction, for ContentFragment, with no arguments and the class
     * name as the tag.
     */
    class FragmentAction : FragmentEffect {
        override fun invoke(o: FragmentHost) {
            val host = o as FragmentHost
            val factory = FragmentHosts.fragmentFactory(host, "t", "getFragmentFactory(...)")
            val classLoader = ContentFragment::class.java.classLoader
            val fragment = FragmentInstantiator.instantiate(
                ContentFragment::class.java,
                classLoader,
                factory,
                classLoader,
                "instantiate(...)"
            ) as ContentFragment
            showDialogOnce(
                host,
                ContentFragment::class.java.name,
                fragment,
                android.R.id.content
            )
        }
    }

    /**
     * Shows LocationTrackingOptionsFragment with two arguments: the stored unit under the
     * fragment's first argument key and REQUIRE_BACKGROUND under the second.
     */
    class LocationRequiredAction(unit: EmptyResults.DoNothingUnit) : FragmentEffect {
        @JvmField
        val unit: Parcelable = unit

        override fun invoke(o: FragmentHost) {
            val host = o as FragmentHost
            val factory = FragmentHosts.fragmentFactory(host, "t", "getFragmentFactory(...)")
            val classLoader = LocationTrackingOptionsFragment::class.java.classLoader
            val fragment = FragmentInstantiator.instantiate(
                LocationTrackingOptionsFragment::class.java,
                classLoader,
                factory,
                classLoader,
                "instantiate(...)"
            ) as LocationTrackingOptionsFragment
            val parcelable = unit
            val requirement = LocationTrackingOptionsFragment.LocationRequirement.REQUIRE_BACKGROUND
            // Arguments are set on the fragment before it is handed to showDialogOnce.
            fragment.withArguments(
                    BundlePair(ArgumentKeys.Keys.firstKey(fragment), parcelable),
                    BundlePair(ArgumentKeys.Keys.secondKey(fragment), requirement)
            )
            // The tag joins the class name with the string forms of the unit and the requirement,
            // so this action and LocationNoneAction produce different tags for the same fragment
            // class.
            showDialogOnce(
                host,
                LocationTrackingOptionsFragment::class.java.name + parcelable + requirement,
                fragment,
                android.R.id.content
            )
        }
    }

    /**
     * Same as LocationRequiredAction but passes LocationRequirement.NONE, which also changes the
     * tag.
     */
    class LocationNoneAction(unit: EmptyResults.DoNothingUnit) : FragmentEffect {
        @JvmField
        val unit: Parcelable = unit

        override fun invoke(o: FragmentHost) {
            val host = o as FragmentHost
            val factory = FragmentHosts.fragmentFactory(host, "t", "getFragmentFactory(...)")
            val classLoader = LocationTrackingOptionsFragment::class.java.classLoader
            val fragment = FragmentInstantiator.instantiate(
                LocationTrackingOptionsFragment::class.java,
                classLoader,
                factory,
                classLoader,
                "instantiate(...)"
            ) as LocationTrackingOptionsFragment
            val parcelable = unit
            val requirement = LocationTrackingOptionsFragment.LocationRequirement.NONE
            fragment.withArguments(
                    BundlePair(ArgumentKeys.Keys.firstKey(fragment), parcelable),
                    BundlePair(ArgumentKeys.Keys.secondKey(fragment), requirement)
            )
            showDialogOnce(
                host,
                LocationTrackingOptionsFragment::class.java.name + parcelable + requirement,
                fragment,
                android.R.id.content
            )
        }
    }

    /**
     * Same flow as AccountProfileAction, starting SettingsActivity at the TROUBLESHOOTING section.
     */
    class TroubleshootingAction(initialFragment: InitialFragment.TROUBLESHOOTING) : NavigationEffect {
        @JvmField
        val initialFragment: Any = initialFragment

        override fun invoke(o: ContextHost) {
            val host = o as ContextHost
            val screenContext = host.screenContext
            val intent = Intent(host.screenContext, SettingsActivity::class.java)
            intent.putExtras(
                BundleBuilder.build(
                    arrayOf(Pair(ExtraKeys.forClass(SettingsActivity::class).key, initialFragment))
                )
            )
            screenContext.startActivity(intent)
        }
    }

    /**
     * Same flow as AccountProfileAction, starting SettingsActivity at the MY_PERMISSIONS section.
     */
    class PermissionsAction(initialFragment: InitialFragment.MY_PERMISSIONS) : NavigationEffect {
        @JvmField
        val initialFragment: Any = initialFragment

        override fun invoke(o: ContextHost) {
            val host = o as ContextHost
            val screenContext = host.screenContext
            val intent = Intent(host.screenContext, SettingsActivity::class.java)
            intent.putExtras(
                BundleBuilder.build(
                    arrayOf(Pair(ExtraKeys.forClass(SettingsActivity::class).key, initialFragment))
                )
            )
            screenContext.startActivity(intent)
        }
    }

    /**
     * Same flow as AccountProfileAction, starting SettingsActivity at the NOTIFICATIONS section.
     */
    class NotificationsAction(initialFragment: InitialFragment.NOTIFICATIONS) : NavigationEffect {
        @JvmField
        val initialFragment: Any = initialFragment

        override fun invoke(o: ContextHost) {
            val host = o as ContextHost
            val screenContext = host.screenContext
            val intent = Intent(host.screenContext, SettingsActivity::class.java)
            intent.putExtras(
                BundleBuilder.build(
                    arrayOf(Pair(ExtraKeys.forClass(SettingsActivity::class).key, initialFragment))
                )
            )
            screenContext.startActivity(intent)
        }
    }

    /**
     * Same flow as AccountProfileAction, starting SettingsActivity at the PREFERENCES section.
     */
    class PreferencesAction(initialFragment: InitialFragment.PREFERENCES) : NavigationEffect {
        @JvmField
        val initialFragment: Any = initialFragment

        override fun invoke(o: ContextHost) {
            val host = o as ContextHost
            val screenContext = host.screenContext
            val intent = Intent(host.screenContext, SettingsActivity::class.java)
            intent.putExtras(
                BundleBuilder.build(
                    arrayOf(Pair(ExtraKeys.forClass(SettingsActivity::class).key, initialFragment))
                )
            )
            screenContext.startActivity(intent)
        }
    }

    /**
     * Same flow as AccountProfileAction, starting SettingsActivity at the ROLES section.
     */
    class RolesAction(initialFragment: InitialFragment.ROLES) : NavigationEffect {
        @JvmField
        val initialFragment: Any = initialFragment

        override fun invoke(o: ContextHost) {
            val host = o as ContextHost
            val screenContext = host.screenContext
            val intent = Intent(host.screenContext, SettingsActivity::class.java)
            intent.putExtras(
                BundleBuilder.build(
                    arrayOf(Pair(ExtraKeys.forClass(SettingsActivity::class).key, initialFragment))
                )
            )
            screenContext.startActivity(intent)
        }
    }

    /**
     * Shows EulaFragment loaded with the given URL. The URL goes into the arguments under the
     * fragment's BUNDLE_KEY and is appended to the tag, so URLs a and b give the tags "<class
     * name>a" and "<class name>b", while repeating one URL repeats its tag.
     */
    class WebFragmentAction(@JvmField val url: String) : FragmentEffect {
        override fun invoke(o: FragmentHost) {
            val host = o as FragmentHost
            val factory = FragmentHosts.fragmentFactory(host, "t", "getFragmentFactory(...)")
            val classLoader = EulaFragment::class.java.classLoader
            val fragment = FragmentInstantiator.instantiate(
                EulaFragment::class.java,
                classLoader,
                factory,
                classLoader,
                "instantiate(...)"
            ) as EulaFragment
            val value = url
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, value))
            showDialogOnce(
                host,
                EulaFragment::class.java.name + value,
                fragment,
                android.R.id.content
            )
        }
    }

    /**
     * A new ClearScreenStackAction on every read, unlike the cached actions above.
     */
    override val pop: PopEffect
        get() = ClearScreenStackAction()

    /**
     * Likewise a new FinishActivityEffect on every read.
     */
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    /**
     * Returns the same cached rolesAction instance on every read.
     */
    override val roles: RolesAction
        get() = rolesAction
}
