package app.featureflags

import app.core.Result
import kotlinx.coroutines.Deferred

@Suppress("InterfaceCount")
interface FeatureFlagSource {
    /**
     * This returns a Deferred rather than the config. Callers await it to obtain the Result that
     * wraps Unit.
     */
    fun fetchRemoteConfig(): Deferred<Result<Unit>> = updateFromWeb()

    /** Fetches the backend's feature switches and keeps them; the Result tells whether that worked. */
    fun updateFromWeb(): Deferred<Result<Unit>>

    val isLoggedIn: Boolean
    val isSubscribed: Boolean
    val isAccountLinked: Boolean
    val isSyncEnabled: Boolean
    val isRetryScheduled: Boolean
    val isRefreshing: Boolean
    val isNetworkAvailable: Boolean
    val isDebugEnabled: Boolean
    val isReady: Boolean
    val isSessionExpired: Boolean
    val isDiagnosticsUploading: Boolean
    /** Local feature flags, including overrides */
    val featureFlags: FeatureFlags
    val isCellularSupported: Boolean
    val isOfflineModeEnabled: Boolean
    val isRemoteConfigLoaded: Boolean
    val isMaintenanceModeActive: Boolean
    val isPurchaseFlowEnabled: Boolean

    /** Whether the item detail shows its list layout: the backend's item3Rewrite switch, as UniqueInfoComponent reads it. */
    fun isRewriteEnabled(): Boolean = isCellularSupported

    /** The same, as a call, as the item's barcode row reads it. */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("cellularSupported")
    fun isCellularSupported(): Boolean = isCellularSupported

    /** The negation of isSessionExpired (the backend's transfer-rework switch), under the name the item detail calls. */
    fun isSessionActive(): Boolean = !isSessionExpired

    /**
     * Whether the transfer list leaves out the items that a transfer waiting for its sign-off holds:
     * the backend's transfer sign-off switch (isRefreshing).
     */
    fun isPendingTransferCheckEnabled(): Boolean = isRefreshing
}
