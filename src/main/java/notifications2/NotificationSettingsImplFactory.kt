/*
 * Dagger factory that builds a new NotificationSettingsImpl on every get. Its preferences store,
 * notification settings API and IO coroutine scope are each fetched from their providers at that
 * moment, so their own scoping decides whether instances are shared.
 */
package notifications2

import app.api.NotificationSettingsApi
import app.prefs.SharedPreferencesStoreProvider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import dagger.internal.Factory
import javax.inject.Provider

class NotificationSettingsImplFactory(
    val settingsStoreProvider: SharedPreferencesStoreProvider,
    val apiProvider: Provider<NotificationSettingsApi>,
    val ioScopeProvider: CoroutineScopeModule_ProvideIOCoroutineScopeFactory,
) : Factory<NotificationSettingsImpl> {
    override fun get(): NotificationSettingsImpl =
        NotificationSettingsImpl(
            settingsSource = settingsStoreProvider.get(),
            repository = apiProvider.get(),
            coroutineScope = ioScopeProvider.get(),
        )
}
