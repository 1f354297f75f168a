/*
 * Declares the settings screen's state as mutable properties: grant flags for the camera, storage,
 * location and Bluetooth permissions, visibility switches for its rows and sections, and one
 * maintenance text.
 */
package viewstate

import app.viewmodel.BaseViewModel

/** What the settings screen shows, as onekey.settings.main.SettingsViewModel computes it. */
interface SettingsViewStateContract : BaseViewModel.ViewState {
    var cameraPermission: Boolean
    var storagePermission: Boolean
    var locationPermission: Boolean
    var supportPhoneNumberVisible: Boolean
    var licenseAgreementVisible: Boolean
    var consentVisible: Boolean
    var privacyPolicyVisible: Boolean
    var adminSectionVisible: Boolean
    var maintenanceMessageVisible: Boolean
    var scheduledMaintenanceMessageVisible: Boolean
    /**
     * Paired with scheduledMaintenanceMessageVisible; as a non-null String it holds a value even
     * while hidden.
     */
    var scheduledMaintenanceMessage: String
    var debugSectionVisible: Boolean
    var profileButtonBadgeVisible: Boolean
    var profileSectionVisible: Boolean
    var covidSupportVisible: Boolean
    var productsVisible: Boolean
    var termsOfUseVisible: Boolean
    /**
     * bluetoothPermissionVisible switches the Bluetooth row, while bluetoothPermission is its
     * grant flag, set apart from it.
     */
    var bluetoothPermissionVisible: Boolean
    var bluetoothPermission: Boolean
    var profileVisible: Boolean
    var enableItemDetailConfiguration: Boolean
}
