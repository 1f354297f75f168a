/*
 * Backs the settings screen: a view model that fills an observable view state from permission
 * checks, app version flags, role permissions, backend status and feature flags, and turns taps
 * into view effects built by SettingsNavigation. The whole state is rebuilt by updateViewState on
 * every resume, so changes made outside the screen, such as permissions granted in system
 * settings, show when the user returns. Most click handlers send one navigation effect at once.
 * The license agreement, and sign-out when no confirmation is asked for, run in a launched
 * coroutine.
 */
package onekey.settings.main

import factory.ViewModelFactoryBase
import coroutines.CoroutineScope2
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
import signout.SignOutConfirmation
import app.unauth.nav.UnauthenticatedNavigationRouterProvider
import kotlinx.coroutines.launch
import profile.repository.UserProfileSource
import rolepermissions.RolePermissions
import app.core.AppVersion
import app.core.OsVersionInfo
import java.util.Locale

class SettingsViewModel(
    scope: CoroutineScope2,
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
) : ActivityAwareViewModel<SettingsViewStateContract>(scope) {

    /**
     * Read once when the view model is built, so a later change in these flags does not change it.
     * When it is true, logging out asks for confirmation first; for example, isSupported false and
     * isEulaRequired true still give true.
     */
    private val expertMode = deviceInfo.isSupported || deviceInfo.isEulaRequired

    /**
     * This is the single state object the screen observes; updateViewState and
     * hideScheduledMaintenance write into it.
     */
    override val viewState = SettingsViewState()

    /**
     * super.onResume() runs first, then the state is refilled, so every return to the screen reads
     * permissions and status again.
     */
    override suspend fun onResume() {
        super.onResume()

        updateViewState()
    }

    /**
     * Each call reads every source again and overwrites every field it sets.
     * licenseAgreementVisible is not set here, so it keeps its start value of true.
     */
    fun updateViewState() = viewState.run {
        cameraPermission = settingsPreferences.hasCameraPermission()
        storagePermission = settingsPreferences.hasMediaPermission()
        locationPermission = settingsPreferences.hasLocationPermission()

        // This needs both a supported version and an English default locale, compared without
        // case. For example, a locale of fr-FR gives false. The locale is read on each update, so
        // a language change shows after the next resume.
        covidSupportVisible = deviceInfo.isSupported &&
                Locale.getDefault().language.equals(
                    "en", ignoreCase = true
                )

        supportPhoneNumberVisible = deviceInfo.isSupported

        // Consent, privacy policy and terms of use are all shown or hidden together by the same
        // flag.
        consentVisible = deviceInfo.isEulaRequired
        privacyPolicyVisible = deviceInfo.isEulaRequired
        termsOfUseVisible = deviceInfo.isEulaRequired
        adminSectionVisible = accountManager.canEditInventory()
        maintenanceMessageVisible = status.isMaintenanceActive()
        scheduledMaintenanceMessageVisible = status.hasMessage()
        // A null message becomes an empty string, so the view never receives null.
        scheduledMaintenanceMessage = status.message ?: ""
        debugSectionVisible = !deviceInfo.isProduction
        profileButtonBadgeVisible = !userSession.isActive()
        profileSectionVisible = !status.isMaintenanceActive()
        productsVisible = deviceInfo.isSupported
        bluetoothPermissionVisible = bluetoothChecker.requiresBluetoothPermission()
        bluetoothPermission = settingsPreferences.hasBluetoothPermission()
        profileVisible = accountManager.canEditInventory()
        enableItemDetailConfiguration = profileStore.enableItemDetailConfiguration
    }

    fun onAccountSettingsActionClicked() = sendViewEffect(navigation.accountProfile())

    fun onMenuIndicatorActionClicked() = sendViewEffect(navigation.companyInfo())

    fun onSwitchTwoActionClicked() = sendViewEffect(navigation.notifications())

    fun onSwitchThreeActionClicked() = sendViewEffect(navigation.myPermissions())

    fun onSwitchFourActionClicked() = sendViewEffect(navigation.itemSecurity())

    /**
     * The products page address is read from a string resource on each tap.
     */
    fun onSwitchFiveActionClicked() = sendViewEffect(navigation.products(resourceProvider.getString(R.string.settings_products_url)))

    /**
     * roles is read as a property, not called, unlike the other destinations.
     */
    fun onSwitchSixActionClicked() = sendViewEffect(navigation.roles)

    fun onSupportActionClicked() = sendViewEffect(navigation.troubleshooting())

    /** Background location is asked for while only foreground location is granted. */
    fun onLocationActionClicked() = sendViewEffect(
        if (settingsPreferences.hasLocationPermission()) navigation.locationRequireBackground() else navigation.locationNone()
    )

    fun onBackupAndSyncActionClicked() = sendViewEffect(navigation.preferences())

    fun onHelpActionClicked() = sendViewEffect(navigation.itemDetailConfiguration())

    fun onGettingStartedMenuClicked() = sendViewEffect(navigation.gettingStarted())

    fun onCovidSupportMenuClicked() = sendViewEffect(navigation.learnMore(resourceProvider.getString(R.string.settings_covid_support_url)))

    fun onPhoneNumberMenuClicked() = sendViewEffect(navigation.dial(resourceProvider.getString(R.string.settings_support_phone_number)))

    /** The EULA's address comes from the backend (the region's own where it has one, as on sign-in); without one, nothing opens. */
    fun onLicenseAgreementMenuClicked() {
        // The lookup suspends on await, so it runs in a coroutine instead of on the click itself.
        launch {
            val urls = sessionCache.getUrls().await()
            (if (deviceInfo.hasAlternateEulaUrl()) urls?.alternateEulaUrl else urls?.eulaUrl)?.let { sendViewEffect(navigation.webPage(it)) }
        }
    }

    fun onConsentMenuClicked() = sendViewEffect(navigation.openUrlAsDocument(resourceProvider.getString(R.string.settings_consent_url)))

    fun onPrivacyPolicyMenuClicked() = sendViewEffect(navigation.openUrlAsDocument(resourceProvider.getString(R.string.settings_privacy_policy_url)))

    fun onTermsOfUseMenuClicked() = sendViewEffect(navigation.openUrlAsDocument(resourceProvider.getString(R.string.settings_terms_of_use_url)))

    fun onDisclaimerMenuClicked() = sendViewEffect(navigation.contentFragment())

    fun onDebugActionClicked() = sendViewEffect(navigation.debugInfo())

    fun onAdvancedActionClicked() = sendViewEffect(navigation.advanced())

    /** Rating is done on the app's store page. */
    fun submitRating() = sendViewEffect(navigation.openUrlAsDocument(languageHelper.storeUrl))

    /**
     * This lasts only until the next updateViewState, which sets the flag again from
     * status.hasMessage() on the next resume.
     */
    fun hideScheduledMaintenance() {
        viewState.scheduledMaintenanceMessageVisible = false
    }

    /** Permissions are granted and withdrawn in the system's settings of the app; the switches show them on return. */
    fun setSwitchAValue(checked: Boolean) = onPermissionSwitched(checked, viewState.cameraPermission)

    fun setSwitchBValue(checked: Boolean) = onPermissionSwitched(checked, viewState.storagePermission)

    fun setSwitchCValue(checked: Boolean) = onPermissionSwitched(checked, viewState.locationPermission)

    fun setSwitchDValue(checked: Boolean) = onPermissionSwitched(checked, viewState.bluetoothPermission)

    /**
     * A switch only opens the app's system settings when the new position differs from the last
     * known grant. For example, with camera granted (true), switching it off (false) opens the
     * settings. Setting a switch to the value it already has does nothing.
     */
    private fun onPermissionSwitched(checked: Boolean, granted: Boolean) {
        if (checked != granted) sendViewEffect(navigation.appDetailsSettings())
    }

    /**
     * With expertMode, a SignOutConfirmation holding this view model is sent instead of signing
     * out. Without it, signOut runs inside a launched coroutine.
     */
    fun onLogoutClicked() {
        if (expertMode) sendViewEffect(SignOutConfirmation(this)) else launch { signOut() }
    }

    /** Ends the session and goes back to the signed-out screens, closing the signed-in ones. */
    fun signOut() {
        // The session is cleared before any navigation effect is sent.
        userSession.clearSession()
        // The signed-out destination is sent before navigation.finish, so it is queued ahead of
        // the effect that closes the current screens.
        sendViewEffect(UnauthenticatedNavigationRouterProvider.get().createUnauthenticatedAction())
        sendViewEffect(navigation.finish)
    }

    /**
     * Each property is delegated to ObservableViewState with its start value.
     * supportPhoneNumberVisible, licenseAgreementVisible and profileSectionVisible start as true;
     * the rest start as false or empty. These values hold until the first updateViewState.
     */
    inner class SettingsViewState : SettingsViewStateContract {
        override var cameraPermission by ObservableViewState(false)
        override var storagePermission by ObservableViewState(false)
        override var locationPermission by ObservableViewState(false)
        override var supportPhoneNumberVisible by ObservableViewState(true)
        override var licenseAgreementVisible by ObservableViewState(true)
        override var consentVisible by ObservableViewState(false)
        override var privacyPolicyVisible by ObservableViewState(false)
        override var adminSectionVisible by ObservableViewState(false)
        override var maintenanceMessageVisible by ObservableViewState(false)
        override var scheduledMaintenanceMessageVisible by ObservableViewState(false)
        override var scheduledMaintenanceMessage by ObservableViewState("")
        override var debugSectionVisible by ObservableViewState(false)
        override var profileButtonBadgeVisible by ObservableViewState(false)
        override var profileSectionVisible by ObservableViewState(true)
        override var covidSupportVisible by ObservableViewState(false)
        override var productsVisible by ObservableViewState(false)
        override var termsOfUseVisible by ObservableViewState(false)
        override var bluetoothPermissionVisible by ObservableViewState(false)
        override var bluetoothPermission by ObservableViewState(false)
        override var profileVisible by ObservableViewState(false)
        override var enableItemDetailConfiguration by ObservableViewState(false)
    }

    /**
     * The factory contract for this view model; its create supplies the ViewModelProvider.Factory
     * used to build it.
     */
    interface SettingsViewModelFactory : ViewModelFactoryBase<SettingsViewModel> {
        fun create(): ViewModelProvider.Factory
    }
}
