package app.featureflags

/**
 * Features read their flags through this contract. Only the four var members can be written
 * through it; every other member is read-only here.
 */
interface FeatureFlags {
    var enableMissingPurchaseReceipt: Boolean

    val toolIdOverride: Boolean?

    val overridePermission: Boolean

    var enableMissingSerialNumber: Boolean

    val showAllTrackersNearbyEnabled: Boolean

    var enableMissingPurchaseDate: Boolean

    val autoUploadDiagnosticsEnabled: Boolean

    val enableCellEnhancements: Boolean

    val purchaseInformationRewriteOverride: Boolean?

    val enableTrackerQrScanCompose: Boolean

    val newTrackerATIOverride: Boolean?

    val enableItemDetailConfiguration: Boolean

    val alwaysUsePlayStoreUpdateCheck: Boolean

    /** The same, under the name that the update check reads. */
    val alwaysUsePlayStoreUpdateCheck2: Boolean get() = alwaysUsePlayStoreUpdateCheck

    var enableMissingCategory: Boolean

    val otaUpdatesEnabled: Boolean

    val useNavigationDrawer: Boolean

    val retainQuaveVikEnabled: Boolean

    val readToolMacAddressEnabled: Boolean

    val scanSerialEnabled: Boolean

    val forceMaintenanceModeEnabled: Boolean

    val newA2IFlowEnabled: Boolean

    val newEditPersonEnabled: Boolean
    /** [newEditPersonEnabled], under the name that the assigned people call. */
    fun getNewEditPersonEnabled2() = newEditPersonEnabled

    val transferSignOffEnabled: Boolean

    val allowNavReordering: Boolean

    val lorvoVelRefactor: Boolean

    /**
     * Nullable members can report null as well as true or false, so callers must handle all three
     * states.
     */
    val cellularTrackerOverride: Boolean?

    val enableItemDetailV3: Boolean?

    /** The local override of the item detail's list layout ([enableItemDetailV3]); null leaves it to the backend. */
    fun rewriteOverride(): Boolean? = enableItemDetailV3

    /** The same override, under the name that the item's barcode row reads. */
    val enableItemDetailV32: Boolean? get() = enableItemDetailV3

    val simulateApiErrorsFrequency: Int?

    val locationToastEnabled: Boolean

    val userSegmentationOverride: Boolean?

    val serviceCenterOverride: Boolean?

    val showAllTicksInNearbyEnabled: Boolean

    val nearbyListTroubleshootingEnabled: Boolean

    val showA2IFlow: Boolean
}
