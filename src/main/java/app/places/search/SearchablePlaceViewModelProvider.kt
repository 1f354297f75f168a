/*
 * Supplies SearchablePlaceViewModelFactory through Dagger's Factory interface. The constructor's
 * factory arguments are stored as the Provider types that the view model factory expects.
 * Navigation comes from the NavigatorFactory.INSTANCE singleton rather than from a constructor
 * argument. Each get() call builds a new factory over the same providers.
 */
package app.places.search

import app.navigator.NavigatorFactory
import app.places.local.PlacesRepository
import app.results.Results
import app.util.CoroutineScope2
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import dagger.internal.Factory
import javax.inject.Provider
import rolepermissions.RolePermissions
import rolepermissions.RolePermissionsFactory

class SearchablePlaceViewModelProvider(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    private val places: Provider<PlacesRepository>,
    accountPermissions: RolePermissionsFactory,
    private val results: Provider<Results>,
) : Factory<SearchablePlaceViewModelFactory> {
    /**
     * Assigned without a cast, so the scope factory type is itself a Provider<CoroutineScope2>.
     */
    private val coroutineScope: Provider<CoroutineScope2> = coroutineScope

    @Suppress("UNCHECKED_CAST")
    private val accountPermissions = accountPermissions as Provider<RolePermissions>

    @Suppress("UNCHECKED_CAST")
    private val navigation = NavigatorFactory.INSTANCE as Provider<SearchablePlaceNavigation>

    override fun get() =
        SearchablePlaceViewModelFactory(
            coroutineScope,
            places,
            accountPermissions,
            navigation,
            results,
        )
}
