/*
 * Supplies the Source for ConvertPlaceViewModel by returning a ViewModelProvider.Factory whose
 * create builds the view model from five injected providers, calling get on each at creation time
 * rather than when the factory is made.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.convertplace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import inject.Provider
import repository.PlacesRepository
import rolepermissions.RolePermissions

class com_ralvalia_mymilwaukee_places_list_placedetail_convertplace_ConvertPlaceViewModel_Source_Impl(
        val coroutineScope: Provider<CoroutineScope2>,
        val places: Provider<PlacesRepository>,
        val accountPermissions: Provider<RolePermissions>,
        val navigation: Provider<ConvertPlaceNavigation>,
        val resourceProvider: Provider<ResourceProvider>
) : ConvertPlaceViewModel.Source {
    override fun create(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked because a ConvertPlaceViewModel is returned whatever
             * modelClass is requested.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // Every call fetches fresh dependencies from the providers, so each new view model
                // receives whatever instances they supply at that moment.
                return ConvertPlaceViewModel(
                        coroutineScope = coroutineScope.get(),
                        places = places.get(),
                        accountPermissions = accountPermissions.get(),
                        navigation = navigation.get(),
                        resourceProvider = resourceProvider.get()
                ) as VM
            }
        }
    }
}
