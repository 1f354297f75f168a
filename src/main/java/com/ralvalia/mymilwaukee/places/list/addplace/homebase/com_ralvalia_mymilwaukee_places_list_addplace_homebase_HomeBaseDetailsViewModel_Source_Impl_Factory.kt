package com.ralvalia.mymilwaukee.places.list.addplace.homebase

import dagger.internal.Factory
import L9.a_2
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import app.core.ImageFileHelper
import app.core.NetworkMonitor
import app.divisions.data.DivisionRepository
import firebase.FirebaseLogger
import person.model.PersonRepository
import places.PlacesRepository

/**
 * Keeps the nine holders and builds a Source_Impl from them on demand.
 */
class com_ralvalia_mymilwaukee_places_list_addplace_homebase_HomeBaseDetailsViewModel_Source_Impl_Factory(
    private val coroutineScope: a_2<CoroutineScope2>,
    private val places: a_2<PlacesRepository>,
    private val persons: a_2<PersonRepository>,
    private val divisions: a_2<DivisionRepository>,
    private val network: a_2<NetworkMonitor>,
    private val navigation: a_2<HomeBaseDetailsNavigation>,
    private val resourceProvider: a_2<ResourceProvider>,
    private val firebase: a_2<FirebaseLogger>,
    private val imageUtil: a_2<ImageFileHelper>
) : Factory<com_ralvalia_mymilwaukee_places_list_addplace_homebase_HomeBaseDetailsViewModel_Source_Impl> {

    /**
     * Each call builds a new Source_Impl; nothing is cached here.
     */
    override fun get(): com_ralvalia_mymilwaukee_places_list_addplace_homebase_HomeBaseDetailsViewModel_Source_Impl {
        return newInstance(coroutineScope, places, persons, divisions, network, navigation, resourceProvider, firebase, imageUtil)
    }

    /**
     * create wraps the holders in this factory, while newInstance builds the Source_Impl directly.
     * Each parameter has a distinct type argument, so a misordered argument list fails to compile
     * rather than wiring the wrong dependency.
     */
    companion object {
        @JvmStatic
        fun create(
            coroutineScope: a_2<CoroutineScope2>, places: a_2<PlacesRepository>,
            persons: a_2<PersonRepository>, divisions: a_2<DivisionRepository>,
            network: a_2<NetworkMonitor>, navigation: a_2<HomeBaseDetailsNavigation>,
            resourceProvider: a_2<ResourceProvider>, firebase: a_2<FirebaseLogger>,
            imageUtil: a_2<ImageFileHelper>
        ): com_ralvalia_mymilwaukee_places_list_addplace_homebase_HomeBaseDetailsViewModel_Source_Impl_Factory {
            return com_ralvalia_mymilwaukee_places_list_addplace_homebase_HomeBaseDetailsViewModel_Source_Impl_Factory(coroutineScope, places, persons, divisions, network, navigation, resourceProvider, firebase, imageUtil)
        }

        @JvmStatic
        fun newInstance(
            coroutineScope: a_2<CoroutineScope2>, places: a_2<PlacesRepository>,
            persons: a_2<PersonRepository>, divisions: a_2<DivisionRepository>,
            network: a_2<NetworkMonitor>, navigation: a_2<HomeBaseDetailsNavigation>,
            resourceProvider: a_2<ResourceProvider>, firebase: a_2<FirebaseLogger>,
            imageUtil: a_2<ImageFileHelper>
        ): com_ralvalia_mymilwaukee_places_list_addplace_homebase_HomeBaseDetailsViewModel_Source_Impl {
            // Holders are passed through unread. None is resolved until the returned object's
            // factory creates a view model.
            return com_ralvalia_mymilwaukee_places_list_addplace_homebase_HomeBaseDetailsViewModel_Source_Impl(coroutineScope, places, persons, divisions, network, navigation, resourceProvider, firebase, imageUtil)
        }
    }
}
