package app.featureflags

import app.core.Result
import kotlinx.coroutines.CompletableDeferred

/**
 * Stand-in for the remote feature-toggle service, which this build has none of: no remote config
 * is ever loaded, so every remote toggle is off; the local toggles are the app's own store.
 */
class NoRemoteFeatureFlags(override val featureFlags: FeatureFlags) : FeatureFlagSource {
    override fun fetchRemoteConfig() = CompletableDeferred<Result<M9.q_2>>(Result.Failure("No remote feature toggles in this build"))
    override val isLoggedIn = false
    override val isSubscribed = false
    override val isAccountLinked = false
    override val isSyncEnabled = false
    override val isRetryScheduled = false
    override val isRefreshing = false
    override val isNetworkAvailable = false
    override val isDebugEnabled = false
    override val isReady = false
    override val isSessionExpired = false
    override val isDiagnosticsUploading = false
    override val isCellularSupported = false
    override val isOfflineModeEnabled = false
    override val isRemoteConfigLoaded = false
    override val isMaintenanceModeActive = false
    override val isPurchaseFlowEnabled = false
}
