package com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.ImageFileHelper
import app.core.NetworkMonitor
import app.divisions.data.DivisionRepository
import places.PlacesRepository
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import firebase.FirebaseLogger
import K9.g_2
import L9.a_2
import person.model.PersonRepository
import time.DateProvider
import javax.inject.Inject

/**
 * Each dependency stays wrapped and is read with get() only when a view model is created, not when
 * this class is built.
 */
class ProjectJobDetailsViewModel_Source_Impl @Inject constructor(
    val coroutineScope: a_2<g_2>,
    val places: a_2<PlacesRepository>,
    val persons: a_2<PersonRepository>,
    val divisions: a_2<DivisionRepository>,
    val network: a_2<NetworkMonitor>,
    val navigation: a_2<ProjectJobDetailsNavigation>,
    val resourceProvider: a_2<ResourceProvider>,
    val dateProvider: a_2<DateProvider>,
    val firebase: a_2<FirebaseLogger>,
    val imageUtil: a_2<ImageFileHelper>,
) : ProjectJobDetailsViewModel.Source {
    /**
     * Each call returns a new factory object; arguments follow the view model constructor's order.
     */
    override fun create(): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // modelClass is never checked, and the cast to T is unchecked, so any requested class
            // gets a ProjectJobDetailsViewModel.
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
