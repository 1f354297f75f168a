package onekey.settings.main

import K9.g_2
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
import L9.a_2
import permissions.LocationSettings
import profile.repository.UserProfileSource
import rolepermissions.RolePermissions
import app.core.AppVersion
import app.core.OsVersionInfo

/**
 * One provider per SettingsViewModel constructor parameter, in the same order.
 */
class SettingsViewModelFactoryImpl(
    private val scopeProvider: a_2<g_2>,
    private val userSessionProvider: a_2<SettingsStore>,
    private val statusProvider: a_2<ApiStatus>,
    private val featureFlagsProvider: a_2<UserProfileSource>,
    private val accountManagerProvider: a_2<RolePermissions>,
    private val settingsPreferencesProvider: a_2<LocationSettings>,
    private val deviceInfoProvider: a_2<AppVersion>,
    private val languageHelperProvider: a_2<AppStoreStrings>,
    private val navigationProvider: a_2<SettingsNavigation>,
    private val resourceProviderProvider: a_2<ResourceProvider>,
    private val analyticsProvider: a_2<FirebaseLogger>,
    private val sessionCacheProvider: a_2<LegalConsentRepository>,
    private val bluetoothCheckerProvider: a_2<OsVersionInfo>,
    private val networkClientProvider: a_2<NetworkClient>,
    private val profileStoreProvider: a_2<FeatureFlags>
) :
    SettingsViewModel.SettingsViewModelFactory {

    /**
     * Returns a new factory object on every call.
     */
    override fun create(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * modelClass is never checked and the cast is unchecked, so this factory must only be
             * asked for SettingsViewModel.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // get() is called on every provider each time a model is built, so each model
                // receives what the providers return at that moment. All fifteen argument types
                // differ, so swapping two arguments fails to compile.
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
