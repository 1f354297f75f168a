/*
 * Supplies the ViewModelProvider.Factory for ProjectJobDetailsViewModel. It holds injected
 * providers rather than instances, so each dependency is fetched only when a view model is
 * actually built.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.ImageFileHelper
import app.core.NetworkMonitor
import app.divisions.data.DivisionRepository
import places.PlacesRepository
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import firebase.FirebaseLogger
import coroutines.CoroutineScope2
import javax.inject.Provider
import person.model.PersonRepository
import time.DateProvider
import javax.inject.Inject

class ProjectJobDetailsViewModel_Source_Impl @Inject constructor(
    val coroutineScope: Provider<CoroutineScope2>,
    val places: Provider<PlacesRepository>,
    val persons: Provider<PersonRepository>,
    val divisions: Provider<DivisionRepository>,
    val network: Provider<NetworkMonitor>,
    val navigation: Provider<ProjectJobDetailsNavigation>,
    val resourceProvider: Provider<ResourceProvider>,
    val dateProvider: Provider<DateProvider>,
    val firebase: Provider<FirebaseLogger>,
    val imageUtil: Provider<ImageFileHelper>,
) : ProjectJobDetailsViewModel.Source {
    /**
     * Returns a new factory object on every call, and that factory keeps the providers rather than
     * their values.
     */
    override fun create(): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // modelClass is not consulted: this calls get() on all ten providers in constructor
            // order, builds the view model and casts it unchecked to T.
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                ProjectJobDetailsViewModel(
                    coroutineScope.get(),
                    places.get(),
                    persons.get(),
                    divisions.get(),
                    network.get(),
                    navigation.get(),
                    resourceProvider.get(),
                    dateProvider.get(),
                    firebase.get(),
                    imageUtil.get(),
                ) as T
        }
}
