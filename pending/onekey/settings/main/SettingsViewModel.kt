package onekey.settings.main

import factory.ViewModelFactoryBase
import K9.g_2
import viewstate.SettingsViewStateContract
import status.ApiStatus
import app.featureflags.FeatureFlags
import app.legal.LegalConsentRepository
import app.store.AppStoreStrings
import app.viewmodel.ActivityAwareViewModel
import androidx.lifecycle.ViewModelProvider
import app.settings2.SettingsStore
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import analytics.FirebaseLogger
import network.NetworkClient
import permissions.LocationSettings
import profile.repository.UserProfileSource
import rolepermissions.RolePermissions
import app.core.AppVersion
import app.core.OsVersionInfo
import java.util.Locale

class SettingsViewModel(
    scope: g_2,
    private val userSession: SettingsStore,
    private val status: ApiStatus,
    private val featureFlags: UserProfileSource,
    private val accountManager: RolePermissions,
    private val settingsPreferences: LocationSettings,
    private val deviceInfo: AppVersion,
    private val languageHelper: AppStoreStrings,
    private val navigation: SettingsNavigation,
    private val resourceProvider: ResourceProvider,
    private val analytics: FirebaseLogger,
    private val sessionCache: LegalConsentRepository,
    private val bluetoothChecker: OsVersionInfo,
    private val networkClient: NetworkClient,
    private val profileStore: FeatureFlags
) : ActivityAwareViewModel(scope) {

    private val expertMode = deviceInfo.isSupportedMarket() || deviceInfo.requiresLegalConsent()

    override val viewState = SettingsViewState()

    /**
     * Runs on every resume, not once, so permission changes made in system settings while the
     * screen was away show up on return.
     */
    override suspend fun onResume() {
        super.onResume()

        // Base resume handling runs before the state is recomputed.
        updateViewState()
    }

    /**
     * Rewrites every field except licenseAgreementVisible, which keeps its default.
     */
    private fun updateViewState() = viewState.run {
        cameraPermission = settingsPreferences.hasCameraPermission()
        storagePermission = settingsPreferences.hasStoragePermission()
        locationPermission = settingsPreferences.hasLocationPermission()

        // The locale is read on each refresh, so a language change takes effect at the next
        // resume. Any default locale with language "en" (such as en_GB or en_US) qualifies; "fr"
        // does not.
        covidSupportVisible = deviceInfo.isSupportedMarket() &&
                Locale.getDefault().language.equals(
                    "en", ignoreCase = true
                )

        supportPhoneNumberVisible = deviceInfo.isSupportedMarket()

        // Consent, privacy policy and terms of use all share this one condition.
        consentVisible = deviceInfo.requiresLegalConsent()
        privacyPolicyVisible = deviceInfo.requiresLegalConsent()
        termsOfUseVisible = deviceInfo.requiresLegalConsent()
        adminSectionVisible = accountManager.canEditInventory()
        maintenanceMessageVisible = status.isMaintenanceActive()
        scheduledMaintenanceMessageVisible = status.hasScheduledMaintenance()
        // A null message becomes "", so the field never holds null.
        scheduledMaintenanceMessage = status.message ?: ""
        // Any non-release build shows the debug section.
        debugSectionVisible = !deviceInfo.isRelease()
        profileButtonBadgeVisible = !featureFlags.isActive()
        // Hidden only while maintenance is active; a scheduled maintenance alone leaves it
        // visible.
        profileSectionVisible = !status.isMaintenanceActive()
        productsVisible = deviceInfo.isSupportedMarket()
        bluetoothPermissionVisible = bluetoothChecker.requiresBluetoothPermission()
        bluetoothPermission = settingsPreferences.hasBluetoothPermission()
        profileVisible = accountManager.canEditInventory()
        enableItemDetailConfiguration = profileStore.getEnableItemDetailConfiguration()
    }

    /**
     * These defaults apply until the first onResume; supportPhoneNumberVisible,
     * licenseAgreementVisible and profileSectionVisible start true.
     */
    inner class SettingsViewState : SettingsViewStateContract {
        override var cameraPermission by Observable(false)
        override var storagePermission by Observable(false)
        override var locationPermission by Observable(false)
        override var supportPhoneNumberVisible by Observable(true)
        override var licenseAgreementVisible by Observable(true)
        override var consentVisible by Observable(false)
        override var privacyPolicyVisible by Observable(false)
        override var adminSectionVisible by Observable(false)
        override var maintenanceMessageVisible by Observable(false)
        override var scheduledMaintenanceMessageVisible by Observable(false)
        override var scheduledMaintenanceMessage by Observable("")
        override var debugSectionVisible by Observable(false)
        override var profileButtonBadgeVisible by Observable(false)
        override var profileSectionVisible by Observable(true)
        override var covidSupportVisible by Observable(false)
        override var productsVisible by Observable(false)
        override var termsOfUseVisible by Observable(false)
        override var bluetoothPermissionVisible by Observable(false)
        override var bluetoothPermission by Observable(false)
        override var profileVisible by Observable(false)
        override var enableItemDetailConfiguration by Observable(false)
    }

    interface SettingsViewModelFactory : ViewModelFactoryBase<SettingsViewModel> {
        fun create(): ViewModelProvider.Factory
    }
}
