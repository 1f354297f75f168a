/*
 * Dagger Factory that assembles a ViewModelFactory from four providers. Coroutine scope,
 * permissions and resource providers come from the constructor's generated factories, while
 * navigation is always DefaultNavigationProvider. Each get() call returns a new ViewModelFactory,
 * and every one of them shares the same four providers.
 */
package app.drill.garvelin

import app.coroutine.CoroutineScope2
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.internal.Factory
import defaultnavigation.DefaultNavigationProvider
import javax.inject.Provider
import rolepermissions.RolePermissions
import rolepermissions.RolePermissions_Factory
import nordabex.SetupHost

@Suppress("UNCHECKED_CAST")
class ViewModelFactoryProvider(
    coroutineScopeFactory: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    accountPermissionsFactory: RolePermissions_Factory,
    resourceProviderFactory: AppResourceProvider_Factory
) : Factory<ViewModelFactory>
{
    private val coroutineScopeProvider: Provider<CoroutineScope2> = coroutineScopeFactory
    /**
     * Referenced directly rather than passed in, so every factory uses the same navigation
     * provider.
     */
    private val navigationProvider: Provider<SetupHost> = DefaultNavigationProvider as Provider<SetupHost>
    /**
     * The generic casts are unchecked, so a wrong element type surfaces only where a provided
     * value is used.
     */
    private val accountPermissionsProvider: Provider<RolePermissions> = accountPermissionsFactory as Provider<RolePermissions>
    private val resourceProviderProvider: Provider<ResourceProvider> = resourceProviderFactory as Provider<ResourceProvider>

    override fun get(): ViewModelFactory {
        return ViewModelFactory(
            coroutineScopeProvider,
            navigationProvider,
            accountPermissionsProvider,
            resourceProviderProvider
        )
    }
}
