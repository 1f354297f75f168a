package source

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.nav.places.PlacesNavigator
import onekey.places.activity.DefaultFactory
import onekey.places.activity.PlaceActivityParams
import onekey.places.activity.PlaceViewModel

/** Makes PlaceActivity's view model for its launch parameters, in the factory's scope, with the places' navigator. */
class ViewModelSource(
    private val factory: DefaultFactory,
    private val params: PlaceActivityParams,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PlaceViewModel(factory.scopeProvider.get(), PlacesNavigator(), params) as T
}
