/*
 * Keeps the app's local feature-flag settings in a preference store and exposes them through the
 * FeatureFlags interface. Each property is delegated to one preference key. Most go through
 * booleanProperty with a fixed default; the overrides go through nullable Boolean or Int delegates
 * that take no default. clear() removes a hard-coded list of those keys one by one. Any property
 * added here therefore needs its key string added to that list too, or clear() leaves its stored
 * value behind.
 */
package app.featureflags

import app.core.AppVersion
import app.coroutines.ToolCoroutineScope
import app.preferences.PreferenceNullableBooleanProperty
import app.preferences.PreferenceNullableIntProperty
import app.preferences.PreferenceStore
import app.preferences.PreferenceStoreBase

/**
 * The PreferenceStore is handed both to PreferenceStoreBase and, directly, to each nullable
 * delegate below; appVersion is used only to choose one default, and coroutineScope only goes to
 * the base class.
 */
class FeatureFlagStore(
    store: PreferenceStore,
    appVersion: AppVersion,
    coroutineScope: ToolCoroutineScope,
) : PreferenceStoreBase(store, coroutineScope), FeatureFlags {

    // Local Only Debug flags
    val automaticallyReadToolMemoryMap by booleanProperty("feature_toggle_local_automatically_read_tool_memory_map", false)
    /**
     * The default is computed once, when the store is built: a development build (isDevelopment()
     * true) gets a default of false, and any other build gets true.
     */
    override val autoUploadDiagnosticsEnabled by booleanProperty("feature_toggle_local_auto_upload_diagnostics_enabled", !appVersion.isDevelopment())
    /**
     * Properties without override, like this one, are not part of FeatureFlags, so only code that
     * holds a FeatureFlagStore itself can read them.
     */
    val debugNotificationsEnabled by booleanProperty("feature_toggle_local_debug_notifications_enabled", false)
    override val forceMaintenanceModeEnabled by booleanProperty("feature_toggle_local_force_maintenance_mode_enabled", false)
    override val locationToastEnabled by booleanProperty("feature_toggle_local_location_toast_enabled", false)
    /**
     * The key string does not follow the property name, so clear() has to list the key as written
     * here, not anything derived from the property.
     */
    override val retainQuaveVikEnabled by booleanProperty("feature_toggle_local_retain_http_records_enabled", false)
    override val showAllTicksInNearbyEnabled by booleanProperty("feature_toggle_local_show_all_ticks_in_nearby", false)
    override val showAllTrackersNearbyEnabled by booleanProperty("feature_toggle_local_show_all_trackers_in_nearby", false)
    override val alwaysUsePlayStoreUpdateCheck by booleanProperty("feature_toggle_local_always_use_play_store_update_check", false)
    override val nearbyListTroubleshootingEnabled by booleanProperty("feature_toggle_local_nearby_list_troubleshooting", false)
    override val overridePermission by booleanProperty("feature_toggle_local_override_permission", false)
    override val useNavigationDrawer by booleanProperty("feature_toggle_local_use_navigation_drawer_enabled", false)
    /**
     * This key, like enable_cell_enhancements and new_tracker_ati_override, lacks the
     * feature_toggle_local_ prefix; clear() lists it under this exact string.
     */
    override val newEditPersonEnabled by booleanProperty("new_edit_person_enabled", false)
    override val allowNavReordering by booleanProperty("feature_toggle_local_allow_nav_reordering", false)
    /**
     * This key has the feature_toggle_ prefix but not feature_toggle_local_, so a search for local
     * keys alone would miss it.
     */
    override val transferSignOffEnabled by booleanProperty("feature_toggle_transfer_sign_off_enabled", false)
    override val readToolMacAddressEnabled by booleanProperty("feature_toggle_local_read_tool_mac_address_enabled", false)
    val showToolActivityRewriteEnabled by booleanProperty("feature_toggle_local_show_tool_activity_rewrite_enabled", false)
    override val otaUpdatesEnabled by booleanProperty("feature_toggle_local_ota_updates_enabled", false)
    override val enableCellEnhancements by booleanProperty("enable_cell_enhancements", false)
    /**
     * No default is passed, so the type is Boolean? and a key that was never written reads as
     * null, which callers can tell apart from an explicit false.
     */
    override val newTrackerATIOverride by PreferenceNullableBooleanProperty(store, "new_tracker_ati_override")
    override val toolIdOverride by PreferenceNullableBooleanProperty(store, "feature_toggle_local_tool_id_override")
    override val cellularTrackerOverride by PreferenceNullableBooleanProperty(store, "feature_toggle_local_cellular_tracker_override")
    val showNavigationArchitectureComponentEnabled by booleanProperty("feature_toggle_local_show_navigation_architecture_component_enabled", false)
    override val lorvoVelRefactor by booleanProperty("feature_toggle_local_tool_control_refactor", false)
    override val purchaseInformationRewriteOverride by PreferenceNullableBooleanProperty(store, "feature_toggle_local_purchase_information_rewrite_enabled")
    override val enableTrackerQrScanCompose by booleanProperty("feature_toggle_local_show_compose_equipment_tracker_qr_scanner_enabled", false)
    override val showA2IFlow by booleanProperty("feature_toggle_local_a2i_flow", false)
    override val userSegmentationOverride by PreferenceNullableBooleanProperty(store, "feature_toggle_local_user_segmentation_override")
    override val scanSerialEnabled by booleanProperty("feature_toggle_local_scan_serial_enabled", false)
    /**
     * A nullable Int rather than a Boolean, so unset reads as null instead of zero; its key name
     * differs from the property name.
     */
    override val simulateApiErrorsFrequency by PreferenceNullableIntProperty(store, "feature_toggle_local_simulate_bulk_api_errors")
    /**
     * A nullable override like the others, read through FeatureFlags as enableItemDetailV3,
     * rewriteOverride() and enableItemDetailV32.
     */
    override val enableItemDetailV3 by PreferenceNullableBooleanProperty(store,
        "feature_toggle_local_item_detail_v3_enabled"
    )
    override val newA2IFlowEnabled by booleanProperty("feature_toggle_local_new_a2i_flow", false)
    override val serviceCenterOverride by PreferenceNullableBooleanProperty(store,
        "feature_toggle_local_service_center_override"
    )

    /**
     * These four are var, not val, because FeatureFlags declares them var, so code holding only
     * the interface can write them back as well as read them.
     */
    override var enableMissingPurchaseDate by booleanProperty("feature_toggle_local_missing_purchase_date_cta_enabled", false)
    override var enableMissingPurchaseReceipt by booleanProperty("feature_toggle_local_missing_purchase_receipt_cta_enabled", false)
    override var enableMissingSerialNumber by booleanProperty("feature_toggle_local_missing_serial_number_cta_enabled", false)
    override var enableMissingCategory by booleanProperty("feature_toggle_local_missing_category_cta_enabled", false)
    /**
     * Unlike the four missing-data flags above, this one is val, matching its val declaration in
     * FeatureFlags.
     */
    override val enableItemDetailConfiguration by booleanProperty("feature_toggle_local_item_detail_configuration_screen", false)
    val enableM18LightsRewrite by booleanProperty("feature_toggle_local_m18_lights_rewrite_enabled", false)

    @Suppress("IllegalIdentifier")
    override fun clear() {
        // Each string must match a delegate key above character for character; every key declared
        // in this class appears here, and since each removal stands alone, the order does not
        // matter.
        sequenceOf(
            "feature_toggle_local_always_use_play_store_update_check",
            "feature_toggle_local_auto_upload_diagnostics_enabled",
            "feature_toggle_local_automatically_read_tool_memory_map",
            "feature_toggle_local_debug_notifications_enabled",
            "feature_toggle_local_force_maintenance_mode_enabled",
            "feature_toggle_local_location_toast_enabled",
            "feature_toggle_local_nearby_list_troubleshooting",
            "feature_toggle_local_override_permission",
            "feature_toggle_local_retain_http_records_enabled",
            "feature_toggle_local_show_all_ticks_in_nearby",
            "feature_toggle_local_show_all_trackers_in_nearby",
            "feature_toggle_local_use_navigation_drawer_enabled",
            "feature_toggle_local_allow_nav_reordering",
            "feature_toggle_transfer_sign_off_enabled",
            "feature_toggle_local_read_tool_mac_address_enabled",
            "feature_toggle_local_show_tool_activity_rewrite_enabled",
            "feature_toggle_local_ota_updates_enabled",
            "feature_toggle_local_tool_id_override",
            "feature_toggle_local_cellular_tracker_override",
            "feature_toggle_local_transfer_rework_override",
            "feature_toggle_local_tool_control_refactor",
            "feature_toggle_local_show_navigation_architecture_component_enabled",
            "feature_toggle_local_show_next_gen_data_logging_enabled",
            "feature_toggle_local_show_compose_equipment_tracker_qr_scanner_enabled",
            "feature_toggle_local_purchase_information_rewrite_enabled",
            "feature_toggle_local_user_segmentation_override",
            "feature_toggle_local_scan_serial_enabled",
            "feature_toggle_local_a2i_flow",
            "feature_toggle_local_simulate_bulk_api_errors",
            "feature_toggle_local_item_detail_v3_enabled",
            "feature_toggle_local_service_center_override",
            "enable_cell_enhancements",
            "new_tracker_ati_override",
            "feature_toggle_local_new_a2i_flow",
            "new_edit_person_enabled",
            "feature_toggle_local_item_detail_configuration_screen",
            "feature_toggle_local_missing_purchase_date_cta_enabled",
            "feature_toggle_local_missing_purchase_receipt_cta_enabled",
            "feature_toggle_local_missing_serial_number_cta_enabled",
            "feature_toggle_local_missing_category_cta_enabled",
            "feature_toggle_local_m18_lights_rewrite_enabled",
        ).forEach {
            // Runs once per listed key, in list order, with a separate remove call for each.
            preferenceStore.remove(it)
        }
    }
}
