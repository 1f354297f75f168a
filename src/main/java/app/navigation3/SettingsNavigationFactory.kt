/*
 * Builds a SettingsNavigation2 on each get(). ScreenFactory and OptOutScreenProvider are wired in
 * as fixed providers, and the notifications factory is fetched fresh from the injected provider.
 */
package app.navigation3

import app.optout.OptOutComposeScreen
import app.optout.OptOutScreenProvider
import app.screen.ScreenFactory
import app.screen.ViewModelHost
import slider.Factory
import inject.Provider
import onekey.settings.notifications.NotificationsFragment

class SettingsNavigationFactory(
    notificationsFactoryProvider: Provider<NotificationsFragment.Factory>
) : Factory<Any> {

    val debugInfoProvider: Provider<ViewModelHost> =
        ScreenFactory

    val advancedFragmentProvider: Provider<OptOutComposeScreen> =
        OptOutScreenProvider

    val notificationsFactoryProvider: Provider<NotificationsFragment.Factory> =
        notificationsFactoryProvider

    /**
     * notificationsFactoryProvider.get() is called per get(), so each navigation receives the
     * factory the provider yields at that call.
     */
    override fun get(): Any = SettingsNavigation2(
        debugInfoProvider,
        advancedFragmentProvider,
        notificationsFactoryProvider.get()
    )
}
