/*
 * Builds a ControlSetupViewModelFactory by holding Dagger providers and passing them, unresolved,
 * into each new factory on every get call. The scope, resource and permission providers come from
 * the constructor, while navigation comes from DefaultNavigationProvider.
 */
package drill.customsetup

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import rolepermissions.RolePermissions
import rolepermissions.RolePermissions_Factory
import nordabex.SetupHost
import defaultnavigation.DefaultNavigationProvider

// Injection factory that builds a ControlSetupViewModelFactory from its providers.
@Suppress("UNCHECKED_CAST")
class ControlSetupFactoryProvider(
    coroutineScopeFactory: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    resourceProviderFactory: AppResourceProvider_Factory,
    accountPermissionsFactory: RolePermissions_Factory
) : dagger.internal.Factory<ControlSetupViewModelFactory> {

    private val coroutineScope: javax.inject.Provider<coroutines.CoroutineScope2> = coroutineScopeFactory
    /**
     * The generated factories are used through unchecked casts to javax.inject.Provider, which the
     * class-level suppression silences.
     */
    private val resourceProvider: javax.inject.Provider<ResourceProvider> = resourceProviderFactory as javax.inject.Provider<ResourceProvider>
    /**
     * Navigation is not a constructor parameter; the DefaultNavigationProvider object itself is
     * treated as the provider.
     */
    private val navigation: javax.inject.Provider<SetupHost> = DefaultNavigationProvider as javax.inject.Provider<SetupHost>
    private val accountPermissions: javax.inject.Provider<RolePermissions> = accountPermissionsFactory as javax.inject.Provider<RolePermissions>

    /**
     * The providers are passed on rather than resolved here, so their instances are obtained only
     * when a view model is created.
     */
    override fun get(): ControlSetupViewModelFactory =
        ControlSetupViewModelFactory(coroutineScope, resourceProvider, navigation, accountPermissions)
}
