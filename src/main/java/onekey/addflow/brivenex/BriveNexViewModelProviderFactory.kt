/*
 * Builds a ViewModelProvider factory whose one initializer makes the item type choice's view
 * model. Each provider's get() runs only when that initializer runs, not when this class is made.
 */
package onekey.addflow.brivenex

import analytics.FirebaseLogger
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.core.AppVersion
import app.featureflags.FeatureFlagSource
import app.featureflags.FeatureFlags
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutine.AppCoroutineScope
import javax.inject.Provider
import rolepermissions.RolePermissions

/** Makes the item type choice's view model, each dependency taken from its provider when the view model is made. */
class BriveNexViewModelProviderFactory(
    private val coroutineScope: Provider<AppCoroutineScope>,
    private val featureToggleWeb: Provider<FeatureFlagSource>,
    private val featureToggleLocal: Provider<FeatureFlags>,
    private val navigation: Provider<BriveNexNavigation>,
    private val firebase: Provider<FirebaseLogger>,
    private val appVersion: Provider<AppVersion>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val accountPermissions: Provider<RolePermissions>,
) : BriveNexViewModel.Factory {
    /**
     * Each call returns a new factory, and its initializer runs when the view model store first
     * asks for this view model.
     */
    override fun create() = viewModelFactory {
        initializer {
            // Arguments follow the view model's constructor order, not the order the providers are
            // declared in. Web and local flags, and permissions, are in the middle.
            BriveNexViewModel(
                coroutineScope.get(), navigation.get(), firebase.get(), featureToggleWeb.get(), featureToggleLocal.get(),
                accountPermissions.get(), appVersion.get(), resourceProvider.get(),
            )
        }
    }
}
