/*
 * Supplies the settings screens' navigation effects. Seven nested action classes each build their
 * fragment with FragmentInstantiator and push it with addFragmentWithAnimation and a null second
 * argument. One instance of each is made per SettingsNavigation2 and reused on every invoke. The
 * notifications, debug info and advanced screens instead come from the constructor's factory and
 * providers, read at invoke time, so each invoke gets whatever those return then. pop and finish
 * are getters that build a new effect on each read.
 */
package app.navigation3

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import app.nav.core.addFragmentWithAnimation
import app.optout.OptOutComposeScreen
import app.roles.RoleSettingsFragment
import app.screen.ViewModelHost
import app.settings.detail.SettingsDetailFragment
import app.settings.options.SettingsOptionsFragment
import app.settings.roles.RolesFragment
import app.styles.StylesFragment
import brivenex.FragmentInstantiator
import fragments.FragmentFactories
import inject.Provider
import onekey.settings.accountprofile.AccountProfileFragment
import onekey.settings.company.CompanyInfoFragment
import onekey.settings.notifications.NotificationsFragment
import settingsnav.SettingsContract

/**
 * The nested actions build their fragment through the host's fragment factory.
 */
class SettingsNavigation2(
    val debugInfoProvider: Provider<ViewModelHost>,
    val advancedFragmentProvider: Provider<OptOutComposeScreen>,
    val notificationsFactory: NotificationsFragment.Factory
) : SettingsContract {

    /**
     * Each invoke builds a new AccountProfileFragment; the cast throws ClassCastException if
     * instantiate returns another type.
     */
    class AccountProfileAction : FragmentEffect {
        override fun invoke(from: FragmentHost) {
            val host = from as FragmentHost
            // The fragment class's own class loader is passed in both loader positions of
            // instantiate.
            val factory = FragmentFactories.fragmentFactory(host, "t", "getFragmentFactory(...)")
            val classLoader = AccountProfileFragment::class.java.classLoader
            host.addFragmentWithAnimation(
                FragmentInstantiator.instantiate(
                    AccountProfileFragment::class.java, classLoader, factory, classLoader, "instantiate(...)"
                ) as AccountProfileFragment,
                null
            )
        }
    }

    /**
     * Follows the same steps as AccountProfileAction with SettingsDetailFragment; no arguments are
     * attached to the fragment here.
     */
    class SettingsDetailAction : FragmentEffect {
        override fun invoke(from: FragmentHost) {
            val host = from as FragmentHost
            val factory = FragmentFactories.fragmentFactory(host, "t", "getFragmentFactory(...)")
            val classLoader = SettingsDetailFragment::class.java.classLoader
            host.addFragmentWithAnimation(
                FragmentInstantiator.instantiate(
                    SettingsDetailFragment::class.java, classLoader, factory, classLoader, "instantiate(...)"
                ) as SettingsDetailFragment,
                null
            )
        }
    }

    /**
     * Works like SettingsDetailAction but for SettingsOptionsFragment; nothing is cached between
     * invokes.
     */
    class SettingsOptionsAction : FragmentEffect {
        override fun invoke(from: FragmentHost) {
            val host = from as FragmentHost
            val factory = FragmentFactories.fragmentFactory(host, "t", "getFragmentFactory(...)")
            val classLoader = SettingsOptionsFragment::class.java.classLoader
            host.addFragmentWithAnimation(
                FragmentInstantiator.instantiate(
                    SettingsOptionsFragment::class.java, classLoader, factory, classLoader, "instantiate(...)"
                ) as SettingsOptionsFragment,
                null
            )
        }
    }

    /**
     * Pushes a new CompanyInfoFragment built through the host's factory, with no arguments
     * attached here.
     */
    class CompanyAction : FragmentEffect {
        override fun invoke(from: FragmentHost) {
            val host = from as FragmentHost
            val factory = FragmentFactories.fragmentFactory(host, "t", "getFragmentFactory(...)")
            val classLoader = CompanyInfoFragment::class.java.classLoader
            host.addFragmentWithAnimation(
                FragmentInstantiator.instantiate(
                    CompanyInfoFragment::class.java, classLoader, factory, classLoader, "instantiate(...)"
                ) as CompanyInfoFragment,
                null
            )
        }
    }

    /**
     * Pushes a new StylesFragment the same way; the null second argument is passed on every call.
     */
    class StylesAction : FragmentEffect {
        override fun invoke(from: FragmentHost) {
            val host = from as FragmentHost
            val factory = FragmentFactories.fragmentFactory(host, "t", "getFragmentFactory(...)")
            val classLoader = StylesFragment::class.java.classLoader
            host.addFragmentWithAnimation(
                FragmentInstantiator.instantiate(
                    StylesFragment::class.java, classLoader, factory, classLoader, "instantiate(...)"
                ) as StylesFragment,
                null
            )
        }
    }

    /**
     * Pushes a new RolesFragment; it backs the roles property, the one action property without an
     * Action suffix.
     */
    class RolesAction : FragmentEffect {
        override fun invoke(from: FragmentHost) {
            val host = from as FragmentHost
            val factory = FragmentFactories.fragmentFactory(host, "t", "getFragmentFactory(...)")
            val classLoader = RolesFragment::class.java.classLoader
            host.addFragmentWithAnimation(
                FragmentInstantiator.instantiate(
                    RolesFragment::class.java, classLoader, factory, classLoader, "instantiate(...)"
                ) as RolesFragment,
                null
            )
        }
    }

    /**
     * Pushes a new RoleSettingsFragment, built through the host's factory like the other nested
     * actions.
     */
    class RoleSettingsAction : FragmentEffect {
        override fun invoke(from: FragmentHost) {
            val host = from as FragmentHost
            val factory = FragmentFactories.fragmentFactory(host, "t", "getFragmentFactory(...)")
            val classLoader = RoleSettingsFragment::class.java.classLoader
            host.addFragmentWithAnimation(
                FragmentInstantiator.instantiate(
                    RoleSettingsFragment::class.java, classLoader, factory, classLoader, "instantiate(...)"
                ) as RoleSettingsFragment,
                null
            )
        }
    }

    /**
     * This is a getter, so each read returns a new ClearScreenStackAction rather than a shared
     * one.
     */
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    /**
     * This is also a getter: every read builds a new FinishActivityEffect.
     */
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    /**
     * Initialised once when this navigation is built; the nested action holds no state, so the
     * same instance serves every invoke.
     */
    override val accountProfileAction: AccountProfileAction =
        AccountProfileAction()

    override val stylesAction: StylesAction =
        StylesAction()

    override val settingsDetailAction: SettingsDetailAction =
        SettingsDetailAction()

    override val settingsOptionsAction: SettingsOptionsAction =
        SettingsOptionsAction()

    override val roles: RolesAction =
        RolesAction()

    override val companyAction: CompanyAction =
        CompanyAction()

    override val roleSettingsAction: RoleSettingsAction =
        RoleSettingsAction()

    /**
     * Calls notificationsFactory.create() on every invoke and adds the result with true and
     * addToBackstack = true, unlike the animated pushes above.
     */
    override val notificationsAction: FragmentEffect =
        object : FragmentEffect {
            override fun invoke(from: FragmentHost) {
                (from as FragmentHost).addFragment(notificationsFactory.create(), true, addToBackstack = true)
            }
        }

    /**
     * debugInfoProvider.get() runs on each invoke, so the pushed ViewModelHost is whatever the
     * provider returns at that moment.
     */
    override val debugInfoAction: FragmentEffect =
        object : FragmentEffect {
            override fun invoke(from: FragmentHost) {
                (from as FragmentHost).addFragmentWithAnimation(
                    debugInfoProvider.get(),
                    null
                )
            }
        }

    /**
     * Follows the same pattern as debugInfoAction, pushing the OptOutComposeScreen that
     * advancedFragmentProvider returns on each invoke.
     */
    override val advancedAction: FragmentEffect =
        object : FragmentEffect {
            override fun invoke(from: FragmentHost) {
                (from as FragmentHost).addFragmentWithAnimation(
                    advancedFragmentProvider.get(),
                    null
                )
            }
        }

}
