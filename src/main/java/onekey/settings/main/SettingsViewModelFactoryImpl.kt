/*
 * Builds SettingsViewModel through a ViewModelProvider.Factory, taking each constructor dependency
 * from its own javax.inject Provider. No dependency is resolved when this class is constructed.
 * Every get() runs only inside the inner create, once per view model built, so the Provider
 * bindings decide whether instances are shared or new. The only path is outer create(), then the
 * returned factory's create(modelClass), then the constructor call.
 */
package onekey.settings.main

import coroutines.CoroutineScope2
import status.ApiStatus
import app.featureflags.FeatureFlags
import app.legal.LegalConsentRepository
import app.settings2.SettingsStore
import app.store.AppStoreStrings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import analytics.FirebaseLogger
import network.NetworkClient
import javax.inject.Provider
import permissions.LocationSettings
import profile.repository.UserProfileSource
import rolepermissions.RolePermissions
import app.core.AppVersion
import app.core.OsVersionInfo

class SettingsViewModelFactoryImpl(
    private val scopeProvider: Provider<CoroutineScope2>,
    private val userSessionProvider: Provider<SettingsStore>,
    private val statusProvider: Provider<ApiStatus>,
    private val featureFlagsProvider: Provider<UserProfileSource>,
    private val accountManagerProvider: Provider<RolePermissions>,
    private val settingsPreferencesProvider: Provider<LocationSettings>,
    private val deviceInfoProvider: Provider<AppVersion>,
    private val languageHelperProvider: Provider<AppStoreStrings>,
    private val navigationProvider: Provider<SettingsNavigation>,
    private val resourceProviderProvider: Provider<ResourceProvider>,
    private val analyticsProvider: Provider<FirebaseLogger>,
    private val sessionCacheProvider: Provider<LegalConsentRepository>,
    private val bluetoothCheckerProvider: Provider<OsVersionInfo>,
    private val networkClientProvider: Provider<NetworkClient>,
    private val profileStoreProvider: Provider<FeatureFlags>
) :
    SettingsViewModel.SettingsViewModelFactory {

    /**
     * Each call returns a new anonymous factory that reads the same providers.
     */
    override fun create(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * modelClass is never read, and SettingsViewModel is cast to VM without a check. This
             * factory must only be asked for SettingsViewModel.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // Arguments are passed by position, so their order must match the
                // SettingsViewModel constructor exactly. For example, the fourth provider yields
                // the UserProfileSource that fills featureFlags, and the last yields the
                // FeatureFlags that fills profileStore.
                return SettingsViewModel(
                    scopeProvider.get(),
                    userSessionProvider.get(),
                    statusProvider.get(),
                    featureFlagsProvider.get(),
                    accountManagerProvider.get(),
                    settingsPreferencesProvider.get(),
                    deviceInfoProvider.get(),
                    languageHelperProvider.get(),
                    navigationProvider.get(),
                    resourceProviderProvider.get(),
                    analyticsProvider.get(),
                    sessionCacheProvider.get(),
                    bluetoothCheckerProvider.get(),
                    networkClientProvider.get(),
                    profileStoreProvider.get()
                ) as VM
            }
        }
    }
}
