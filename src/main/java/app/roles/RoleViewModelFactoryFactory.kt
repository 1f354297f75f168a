/*
 * Assembles a RoleViewModelFactory from lower-level factories: four come in through the
 * constructor, and navigation is taken from DefaultNavigationFactory directly. Each is stored as a
 * Provider of the type the view model expects, and get() wires them into a new
 * RoleViewModelFactory.
 */
package app.roles

import factory.Factory
import coroutines.CoroutineScope2
import provider.Provider
import app.featureflags.FeatureToggleWebImplFactory
import app.featureflags.FeatureFlagSource
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import id.fragment.nav.DefaultNavigationFactory
import rolepermissions.RolePermissions
import rolepermissions.RolePermissionsFactory

@Suppress("UNCHECKED_CAST")
class RoleViewModelFactoryFactory(
    coroutineScopeFactory: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    rolePermissionsFactory: RolePermissionsFactory,
    resourceProviderFactory: AppResourceProvider_Factory,
    featureToggleWebFactory: FeatureToggleWebImplFactory,
) : Factory<RoleViewModelFactory> {

    /**
     * No cast is needed here because the coroutine scope factory is already a Provider of
     * CoroutineScope2. The other providers are cast unchecked, which the class-level Suppress
     * silences.
     */
    val coroutineScope: Provider<CoroutineScope2> = coroutineScopeFactory
    val navigation: Provider<InventoryItemDetails> =
        DefaultNavigationFactory as Provider<InventoryItemDetails>
    val accountPermissions: Provider<RolePermissions> =
        rolePermissionsFactory as Provider<RolePermissions>
    val resourceProvider: Provider<ResourceProvider> =
        resourceProviderFactory as Provider<ResourceProvider>
    val featureToggleWeb: Provider<FeatureFlagSource> =
        featureToggleWebFactory as Provider<FeatureFlagSource>

    /**
     * Returns a new RoleViewModelFactory on each call and passes providers rather than resolved
     * objects, so dependencies are fetched only when a view model is built.
     */
    override fun get(): RoleViewModelFactory = RoleViewModelFactory(
        coroutineScope,
        navigation,
        accountPermissions,
        resourceProvider,
        featureToggleWeb
    )
}
