/*
 * Fetches the feature configuration from the web service and writes each flag into
 * preference-backed properties, combining three of them with the injected FeatureFlags policy.
 * updateFromWeb runs the request asynchronously, stores the flags only when the request succeeds,
 * and turns the response into a Result<Unit> that keeps the error details. The public Boolean
 * overrides read those stored properties, each backed by a lazyBoolean delegate tied to a key in
 * the companion object. clear removes a set of those keys from the store.
 */
package app.featureflags

import coroutines.ToolCoroutineScope
import app.core.Result
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import location.LocationSettings
import onekey.session.feature.toggle.ConfigFeatureResponse
import preferences.PreferenceStore
import preferences.PreferenceStoreBase

/**
 * Feature Switch Controller
 * This controller loads the Feature Switches from the feature config web service and keeps them in preferences.
 */
class FeatureToggleWebImpl(
    private val webService: FeatureToggleWebService,
    store: PreferenceStore,
    private val locationSettings: LocationSettings,
    coroutineScope: ToolCoroutineScope,
    private val accessPolicy: FeatureFlags
) : PreferenceStoreBase(store, coroutineScope), FeatureFlagSource {

    /**
     * Returns the injected policy object itself, the same instance used below to combine server
     * values.
     */
    override val featureFlags: FeatureFlags get() = accessPolicy

    /**
     * The returned Deferred completes after the flags have been written, so a caller that awaits
     * it can read the overrides and see the new values.
     */
    override fun updateFromWeb(): Deferred<Result<Unit>> {
        // async is called on this object as its receiver, so the work runs in the coroutine scope
        // handed to PreferenceStoreBase.
        return async {
            // The device's location-service state is read when the request is made and sent with
            // it, so the server's answer can depend on it.
            val result: Result<ConfigFeatureResponse> =
                webService.fetchFeatureConfig(locationServicesEnabled = locationSettings.isLocationServiceEnabled)

            // Only a Success writes flags; on Error or Failure every stored value stays as it was
            // from the last successful fetch, or at its false default.
            when (result) {
                is Result.Success -> {
                    locationHistoryEnabled = result.data.locationServicesToggle
                    trackerEnabled = result.data.tracker
                    rentalRatesEnabled = result.data.rateTracker
                    // Both sides must allow sign-off: server true with policy false stores false.
                    transferSignOffEnabled =
                        result.data.transferSignOff && accessPolicy.transferSignOffEnabled
                    // Either side can turn this on: server false with policy true stores true.
                    readToolMacAddressEnabled =
                        result.data.readToolMac || accessPolicy.readToolMacAddressEnabled
                    scanSerialEnabled = result.data.scanSerial
                    toolIdEnabled = result.data.toolId
                    cellularTrackerEnabled = result.data.genesisTrackerCelluarTrackerEnabled
                    transferReworkEnabled = result.data.transfersRemediation
                    userSegmentationEnabled = result.data.userSegmentation
                    // Like the MAC address flag, the local showA2IFlow setting can enable the flow
                    // even when the server reports false.
                    a2iFlowEnabled = result.data.a2iFlow || accessPolicy.showA2IFlow
                    qaEnabled = result.data.qa
                    serviceCenterUpdateEnabled = result.data.serviceCenterUpdate
                    itemDetailV3Enabled = result.data.item3Rewrite
                    newTrackerATIEnabled = result.data.ati
                    purchaseInformationRewriteEnabled = result.data.purchaseInfoRewrite
                    m18LightsRewriteEnabled = result.data.m18LightRewrite
                }
                else -> {}
            }
            // Converts the response into a Result<Unit>, keeping the code, message and subCode of
            // an Error and the message of a Failure. This when is an expression with no else
            // branch, so it must cover every Result subtype, and a new subtype needs a branch
            // here.
            when (result) {
                is Result.Success -> Result.Success(Unit)
                is Result.Error -> Result.Error(result.code, result.message, result.subCode)
                is Result.Failure -> Result.Failure(result.message)
            }
        }
    }

    /**
     * Each override from here on returns one stored flag property and makes no network call.
     */
    override val isLoggedIn: Boolean get() = a2iFlowEnabled

    override val isNetworkAvailable: Boolean get() = locationHistoryEnabled

    override val isRetryScheduled: Boolean get() = newTrackerATIEnabled

    override val isSubscribed: Boolean get() = qaEnabled

    override val isReady: Boolean get() = readToolMacAddressEnabled

    override val isSessionExpired: Boolean get() = transferReworkEnabled

    override val isOfflineModeEnabled: Boolean get() = purchaseInformationRewriteEnabled

    override val isAccountLinked: Boolean get() = trackerEnabled

    override val isSyncEnabled: Boolean get() = cellularTrackerEnabled

    override val isCellularSupported: Boolean get() = itemDetailV3Enabled

    override val isRefreshing: Boolean get() = transferSignOffEnabled

    override val isMaintenanceModeActive: Boolean get() = toolIdEnabled

    override val isDebugEnabled: Boolean get() = scanSerialEnabled

    override val isDiagnosticsUploading: Boolean get() = rentalRatesEnabled

    override val isPurchaseFlowEnabled: Boolean get() = userSegmentationEnabled

    override val isRemoteConfigLoaded: Boolean get() = serviceCenterUpdateEnabled

    /**
     * Removes stored values one key at a time and makes no request; in this class, flags are
     * written again only by a successful updateFromWeb.
     */
    override fun clear() {
        store.remove(KEY_ENABLE_NEW_ATI_TRACKER_STATUS)
        store.remove(KEY_ENABLE_INVENTORY_BARCODE)
        store.remove(KEY_ENABLE_RENTAL_RATES)
        store.remove(KEY_ENABLE_TRANSFER_SIGNOFF)
        store.remove(KEY_ENABLE_READ_TOOL_MAC_ADDRESS)
        store.remove(KEY_ENABLE_SCAN_SERIAL)
        store.remove(KEY_ENABLE_TOOL_ID)
        store.remove(KEY_ENABLE_CELLULAR_TRACKER)
        store.remove(KEY_ENABLE_TRANSFER_REWORK)
        store.remove(KEY_ENABLE_USER_SEGMENTATION)
        store.remove(KEY_ENABLE_A2I_FLOW)
        store.remove(KEY_ENABLE_QA)
        store.remove(KEY_ENABLE_SERVICE_CENTER_UPDATE)
        store.remove(KEY_ENABLE_ITEM_DETAIL_REWRITE_ANDROID)
        store.remove(KEY_ENABLE_PURCHASE_INFORMATION_REWRITE)
        store.remove(KEY_ENABLE_M18_LIGHTS_REWRITE)
    }

    /**
     * Each flag is delegated to lazyBoolean with its preference key and a false default, and that
     * default applies until a value has been written.
     */
    private var locationHistoryEnabled by lazyBoolean(KEY_ENABLE_LOCATION_HISTORY, false)
    private var trackerEnabled by lazyBoolean(KEY_ENABLE_TRACKER, false)
    private var rentalRatesEnabled by lazyBoolean(KEY_ENABLE_RENTAL_RATES, false)
    private var transferSignOffEnabled by lazyBoolean(KEY_ENABLE_TRANSFER_SIGNOFF, false)
    private var readToolMacAddressEnabled by lazyBoolean(KEY_ENABLE_READ_TOOL_MAC_ADDRESS, false)
    private var scanSerialEnabled by lazyBoolean(KEY_ENABLE_SCAN_SERIAL, false)
    private var toolIdEnabled by lazyBoolean(KEY_ENABLE_TOOL_ID, false)
    private var cellularTrackerEnabled by lazyBoolean(KEY_ENABLE_CELLULAR_TRACKER, false)
    private var transferReworkEnabled by lazyBoolean(KEY_ENABLE_TRANSFER_REWORK, false)
    private var userSegmentationEnabled by lazyBoolean(KEY_ENABLE_USER_SEGMENTATION, false)
    private var a2iFlowEnabled by lazyBoolean(KEY_ENABLE_A2I_FLOW, false)
    private var qaEnabled by lazyBoolean(KEY_ENABLE_QA, false)
    private var serviceCenterUpdateEnabled by lazyBoolean(KEY_ENABLE_SERVICE_CENTER_UPDATE, false)
    private var newTrackerATIEnabled by lazyBoolean(KEY_ENABLE_NEW_ATI_TRACKER_STATUS, false)
    private var itemDetailV3Enabled by lazyBoolean(KEY_ENABLE_ITEM_DETAIL_REWRITE_ANDROID, false)
    private var purchaseInformationRewriteEnabled by lazyBoolean(KEY_ENABLE_PURCHASE_INFORMATION_REWRITE, false)
    private var m18LightsRewriteEnabled by lazyBoolean(KEY_ENABLE_M18_LIGHTS_REWRITE, false)

    companion object {
        private const val KEY_ENABLE_LOCATION_HISTORY =
            "feature_toggle_location_history_enabled"
        private const val KEY_ENABLE_TRACKER =
            "feature_toggle_tracker_enabled"
        private const val KEY_ENABLE_INVENTORY_BARCODE =
            "feature_toggle_inventory_barcode"
        private const val KEY_ENABLE_RENTAL_RATES =
            "feature_toggle_rental_rates_enabled"
        private const val KEY_ENABLE_TRANSFER_SIGNOFF =
            "feature_toggle_transfer_sign_off_enabled"
        private const val KEY_ENABLE_READ_TOOL_MAC_ADDRESS =
            "feature_toggle_read_tool_mac_address_enabled"
        private const val KEY_ENABLE_SCAN_SERIAL =
            "feature_toggle_scan_serial_enabled"
        private const val KEY_ENABLE_TOOL_ID =
            "feature_toggle_tool_id_enabled"
        private const val KEY_ENABLE_CELLULAR_TRACKER =
            "feature_toggle_cellular_tracker_enabled"
        private const val KEY_ENABLE_TRANSFER_REWORK =
            "feature_toggle_transfer_rework_enabled"
        private const val KEY_ENABLE_USER_SEGMENTATION =
            "feature_toggle_user_segmentation_enabled"
        private const val KEY_ENABLE_A2I_FLOW =
            "feature_toggle_a2i_flow_enabled"
        private const val KEY_ENABLE_QA =
            "feature_toggle_qa_enabled"
        private const val KEY_ENABLE_SERVICE_CENTER_UPDATE =
            "feature_toggle_service_center_update_enabled"
        // Unlike the other keys, this one has no feature_toggle_ prefix. Renaming any key here
        // would leave values already saved under the old name unread.
        private const val KEY_ENABLE_NEW_ATI_TRACKER_STATUS =
            "new_tracker_ati_enabled"
        private const val KEY_ENABLE_ITEM_DETAIL_REWRITE_ANDROID =
            "feature_toggle_item_detail_rewrite_android"
        private const val KEY_ENABLE_PURCHASE_INFORMATION_REWRITE =
            "feature_toggle_purchase_information_rewrite_enabled"
        private const val KEY_ENABLE_M18_LIGHTS_REWRITE =
            "feature_toggle_m18_lights_rewrite_enabled"
    }
}
