/*
 * Turns injected providers into a ViewModelProvider.Factory bound to one result key. Nothing is
 * resolved when create(resultKey) is called; each provider's get() runs only when the returned
 * factory is asked for a view model. The values are passed under the view model's own parameter
 * names, so the cipher arrives as claimKeyGenerator, the navigator as popProvider and the results
 * store as claimLauncher.
 */
package addflow.trackingtag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import crypto.Cipher
import app.featureflags.FeatureFlagSource
import app.featureflags.FeatureFlags
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKey
import app.results.Results
import scopes.CoroutineScope2
import tracking.TrackingTagService
import javax.inject.Provider

class TrackingTagQrScanViewModelFactory constructor(
    private val coroutineScope: Provider<CoroutineScope2>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val trackingTagService: Provider<TrackingTagService>,
    private val securityContextCipher: Provider<Cipher>,
    private val navigation: Provider<UrlAwareNavigator>,
    private val results: Provider<Results>,
    private val featureToggleLocal: Provider<FeatureFlags>,
    private val featureToggleWeb: Provider<FeatureFlagSource>
): TrackingTagQrScanViewModel.Factory{
    override fun create(resultKey: ResultKey<ClaimOwnershipParams>): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory{
            // Ignores modelClass and always builds a TrackingTagQrScanViewModel; the cast to VM is
            // unchecked, so callers must request that class.
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                TrackingTagQrScanViewModel(
                    scope = coroutineScope.get(),
                    resourceProvider = resourceProvider.get(),
                    repository = trackingTagService.get(),
                    claimKeyGenerator = securityContextCipher.get(),
                    popProvider = navigation.get(),
                    claimLauncher = results.get(),
                    trackingFlags = featureToggleLocal.get(),
                    featureFlags = featureToggleWeb.get(),
                    resultKey = resultKey
                ) as VM
        }
}
