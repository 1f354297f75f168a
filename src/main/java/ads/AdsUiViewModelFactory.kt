/*
 * Builds a new AdsUiViewModel on each get, taking its scope, resources, app version and logger
 * from their providers and its PathToPurchaseFlags from the saved state stored under
 * "PathToPurchasePages".
 */
package ads

import ads.ui.AdsUiViewModel
import androidx.lifecycle.SavedStateHandle
import app.core.AppVersion
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.internal.Factory
import externalurl.di.ExternalUrlNavigation
import firebase.FirebaseLogger
import javax.inject.Provider
import tracking.PathToPurchaseFlags

/** Makes the ads pages' view model for the flags that its screen was given. */
class AdsUiViewModelFactory(
    private val coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
    private val resourceProvider: Provider<out ResourceProvider>,
    private val appVersion: Provider<AppVersion>,
    private val firebase: Provider<FirebaseLogger>,
    private val savedStateHandleProvider: Provider<SavedStateHandle>,
) : Factory<AdsUiViewModel> {
    override fun get(): AdsUiViewModel {
        // checkNotNull throws IllegalStateException with this message when the key is absent or
        // null, so the screen's arguments must carry the flags before the view model is made.
        val args = checkNotNull(savedStateHandleProvider.get().get<PathToPurchaseFlags>("PathToPurchasePages")) {
            "Required parameter with name `PathToPurchasePages` and type `tracking.PathToPurchaseFlags` is missing from SavedStateHandle."
        }
        // ExternalUrlNavigation is created here on every call instead of being provided.
        return AdsUiViewModel(coroutineScope.get(), ExternalUrlNavigation(), resourceProvider.get(), appVersion.get(), firebase.get(), args)
    }
}
