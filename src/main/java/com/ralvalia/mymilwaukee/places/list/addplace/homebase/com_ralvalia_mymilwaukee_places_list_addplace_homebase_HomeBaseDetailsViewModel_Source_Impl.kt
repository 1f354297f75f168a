/*
 * Builds a ViewModelProvider.Factory whose create method makes HomeBaseDetailsViewModel instances
 * from nine injected providers. The providers are read only inside that create call, so every
 * ViewModel build asks each provider again. Whether instances are shared between builds therefore
 * depends on how those providers are bound. The requested model class plays no part in which
 * object is built.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.homebase

import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import app.core.ImageFileHelper
import app.core.NetworkMonitor
import app.divisions.data.DivisionRepository
import firebase.FirebaseLogger
import person.model.PersonRepository
import places.PlacesRepository

class com_ralvalia_mymilwaukee_places_list_addplace_homebase_HomeBaseDetailsViewModel_Source_Impl(
    val coroutineScope: Provider<CoroutineScope2>,
    val places: Provider<PlacesRepository>,
    val persons: Provider<PersonRepository>,
    val divisions: Provider<DivisionRepository>,
    val network: Provider<NetworkMonitor>,
    val navigation: Provider<HomeBaseDetailsNavigation>,
    val resourceProvider: Provider<ResourceProvider>,
    val firebase: Provider<FirebaseLogger>,
    val imageUtil: Provider<ImageFileHelper>
) : HomeBaseDetailsViewModel.Source {

    /**
     * Each call returns a new anonymous factory, and nothing is resolved yet; a provider failing
     * to supply its value surfaces only when the ViewModel is actually requested.
     */
    override fun create(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * The cast to T is unchecked because modelClass is never consulted, so the caller
             * receives a HomeBaseDetailsViewModel whatever class it passes.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val coroutineScope2: CoroutineScope2 = coroutineScope.get()
                val placesRepository: PlacesRepository = places.get()
                val personRepository: PersonRepository = persons.get()
                val divisionRepository: DivisionRepository = divisions.get()
                val networkMonitor: NetworkMonitor = network.get()
                val homeBaseDetailsNavigation: HomeBaseDetailsNavigation = navigation.get()
                val resourceProvider2: ResourceProvider = resourceProvider.get()
                val firebaseLogger: FirebaseLogger = firebase.get()
                val imageFileHelper: ImageFileHelper = imageUtil.get()
                // Arguments are positional and must follow the constructor's parameter order; when
                // the constructor changes, this list and the providers above must change with it.
                return HomeBaseDetailsViewModel(coroutineScope2, placesRepository, personRepository, divisionRepository, networkMonitor, homeBaseDetailsNavigation, resourceProvider2, firebaseLogger, imageFileHelper) as T
            }
        }
    }
}
