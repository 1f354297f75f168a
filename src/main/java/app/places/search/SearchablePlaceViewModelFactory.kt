/*
 * Builds SearchablePlaceViewModel instances for a given SearchableParams. create(params) returns a
 * ViewModelProvider.Factory that captures those params. Each time that factory is asked for a
 * model, it pulls every dependency from its provider at that moment and constructs a new view
 * model.
 */
package app.places.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.places.local.PlacesRepository
import app.results.Results
import app.util.CoroutineScope2
import javax.inject.Provider
import onekey.base.searchable.SearchableParams
import rolepermissions.RolePermissions

class SearchablePlaceViewModelFactory(
    private val coroutineScope: Provider<CoroutineScope2>,
    private val places: Provider<PlacesRepository>,
    private val accountPermissions: Provider<RolePermissions>,
    private val navigation: Provider<SearchablePlaceNavigation>,
    private val results: Provider<Results>,
) : SearchablePlaceViewModel.ParamsFactory {
    override fun create(params: SearchableParams) =
        object : ViewModelProvider.Factory {
            // The requested modelClass is not checked: whatever class is asked for, a
            // SearchablePlaceViewModel is returned under the caller's type.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                SearchablePlaceViewModel(
                    coroutineScope.get(),
                    places.get(),
                    accountPermissions.get(),
                    navigation.get(),
                    results.get(),
                    params
                ) as T
        }
}
