package com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails

import app.core.ImageFileHelper
import app.core.NetworkMonitor
import app.divisions.data.DivisionRepository
import places.PlacesRepository
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import firebase.FirebaseLogger
import dagger.internal.Factory
import K9.g_2
import L9.a_2
import person.model.PersonRepository
import time.DateProvider

/**
 * Holds the ten wrapped dependencies and passes them through unchanged; nothing is read from them
 * here.
 */
class ProjectJobDetailsViewModel_Source_Impl_Factory(
    private val coroutineScope: a_2<g_2>,
    private val places: a_2<PlacesRepository>,
    private val persons: a_2<PersonRepository>,
    private val divisions: a_2<DivisionRepository>,
    private val network: a_2<NetworkMonitor>,
    private val navigation: a_2<ProjectJobDetailsNavigation>,
    private val resourceProvider: a_2<ResourceProvider>,
    private val dateProvider: a_2<DateProvider>,
    private val firebase: a_2<FirebaseLogger>,
    private val imageUtil: a_2<ImageFileHelper>,
) : Factory<ProjectJobDetailsViewModel_Source_Impl> {
    /**
     * Every call builds a new Source_Impl; no instance is cached between calls.
     */
    override fun get(): ProjectJobDetailsViewModel_Source_Impl =
        newInstance(
            coroutineScope, places, persons, divisions, network, navigation,
            resourceProvider, dateProvider, firebase, imageUtil)

    companion object {
        // JvmStatic exposes create and newInstance as static methods on the class for Java
        // callers.
        @JvmStatic
        fun create(
            coroutineScope: a_2<g_2>,
            places: a_2<PlacesRepository>,
            persons: a_2<PersonRepository>,
            divisions: a_2<DivisionRepository>,
            network: a_2<NetworkMonitor>,
            navigation: a_2<ProjectJobDetailsNavigation>,
            resourceProvider: a_2<ResourceProvider>,
            dateProvider: a_2<DateProvider>,
            firebase: a_2<FirebaseLogger>,
            imageUtil: a_2<ImageFileHelper>,
        ) = ProjectJobDetailsViewModel_Source_Impl_Factory(coroutineScope, places, persons, divisions, network,
            navigation, resourceProvider, dateProvider, firebase, imageUtil)

        // The ten parameters all have distinct types, so passing them in the wrong order fails to
        // compile rather than mixing dependencies.
        @JvmStatic
        fun newInstance(
            coroutineScope: a_2<g_2>,
            places: a_2<PlacesRepository>,
            persons: a_2<PersonRepository>,
            divisions: a_2<DivisionRepository>,
            network: a_2<NetworkMonitor>,
            navigation: a_2<ProjectJobDetailsNavigation>,
            resourceProvider: a_2<ResourceProvider>,
            dateProvider: a_2<DateProvider>,
            firebase: a_2<FirebaseLogger>,
            imageUtil: a_2<ImageFileHelper>,
        ) = ProjectJobDetailsViewModel_Source_Impl(
            coroutineScope, places, persons, divisions, network, navigation,
            resourceProvider, dateProvider, firebase, imageUtil)
    }
}
