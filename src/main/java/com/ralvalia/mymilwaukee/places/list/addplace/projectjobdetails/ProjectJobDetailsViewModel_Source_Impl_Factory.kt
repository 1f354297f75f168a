/*
 * Builds ProjectJobDetailsViewModel_Source_Impl instances for dependency injection from ten stored
 * providers. get() forwards the provider objects themselves to newInstance, so none of them is
 * resolved here. Resolution waits until the Source's factory creates a view model. create() builds
 * this factory from the same providers, and newInstance() constructs the Source directly; both are
 * callable as static methods from Java.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails

import app.core.ImageFileHelper
import app.core.NetworkMonitor
import app.divisions.data.DivisionRepository
import places.PlacesRepository
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import firebase.FirebaseLogger
import dagger.internal.Factory
import coroutines.CoroutineScope2
import javax.inject.Provider
import person.model.PersonRepository
import time.DateProvider

/**
 * Arguments travel by position through create, newInstance and the Source constructor. Each
 * provider has a distinct type, so reordering them fails to compile rather than silently swapping
 * dependencies.
 */
class ProjectJobDetailsViewModel_Source_Impl_Factory(
    private val coroutineScope: Provider<CoroutineScope2>,
    private val places: Provider<PlacesRepository>,
    private val persons: Provider<PersonRepository>,
    private val divisions: Provider<DivisionRepository>,
    private val network: Provider<NetworkMonitor>,
    private val navigation: Provider<ProjectJobDetailsNavigation>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val dateProvider: Provider<DateProvider>,
    private val firebase: Provider<FirebaseLogger>,
    private val imageUtil: Provider<ImageFileHelper>,
) : Factory<ProjectJobDetailsViewModel_Source_Impl> {
    /**
     * Returns a new Source on each call, wrapping the same provider objects this factory holds.
     */
    override fun get(): ProjectJobDetailsViewModel_Source_Impl =
        newInstance(
            coroutineScope, places, persons, divisions, network, navigation,
            resourceProvider, dateProvider, firebase, imageUtil)

    companion object {
        // @JvmStatic exposes this to Java callers as a static method instead of only through
        // Companion.
        @JvmStatic
        fun create(
            coroutineScope: Provider<CoroutineScope2>,
            places: Provider<PlacesRepository>,
            persons: Provider<PersonRepository>,
            divisions: Provider<DivisionRepository>,
            network: Provider<NetworkMonitor>,
            navigation: Provider<ProjectJobDetailsNavigation>,
            resourceProvider: Provider<ResourceProvider>,
            dateProvider: Provider<DateProvider>,
            firebase: Provider<FirebaseLogger>,
            imageUtil: Provider<ImageFileHelper>,
        ) = ProjectJobDetailsViewModel_Source_Impl_Factory(coroutineScope, places, persons, divisions, network,
            navigation, resourceProvider, dateProvider, firebase, imageUtil)

        // Constructs the Source directly from providers without a factory object; get() delegates
        // here.
        @JvmStatic
        fun newInstance(
            coroutineScope: Provider<CoroutineScope2>,
            places: Provider<PlacesRepository>,
            persons: Provider<PersonRepository>,
            divisions: Provider<DivisionRepository>,
            network: Provider<NetworkMonitor>,
            navigation: Provider<ProjectJobDetailsNavigation>,
            resourceProvider: Provider<ResourceProvider>,
            dateProvider: Provider<DateProvider>,
            firebase: Provider<FirebaseLogger>,
            imageUtil: Provider<ImageFileHelper>,
        ) = ProjectJobDetailsViewModel_Source_Impl(
            coroutineScope, places, persons, divisions, network, navigation,
            resourceProvider, dateProvider, firebase, imageUtil)
    }
}
