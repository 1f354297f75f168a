/*
 * Supplies the ViewModel source object through Dagger's Factory interface. The factory holds the
 * same nine providers as the source and passes them on untouched, so no dependency is resolved
 * when the source is created. Values are resolved only later, when the source's own ViewModel
 * factory runs. The static create builds this factory, while newInstance builds a source directly
 * from providers without one.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.homebase

import dagger.internal.Factory
import javax.inject.Provider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import app.core.ImageFileHelper
import app.core.NetworkMonitor
import app.divisions.data.DivisionRepository
import firebase.FirebaseLogger
import person.model.PersonRepository
import places.PlacesRepository

class com_ralvalia_mymilwaukee_places_list_addplace_homebase_HomeBaseDetailsViewModel_Source_Impl_Factory(
    private val coroutineScope: Provider<CoroutineScope2>,
    private val places: Provider<PlacesRepository>,
    private val persons: Provider<PersonRepository>,
    private val divisions: Provider<DivisionRepository>,
    private val network: Provider<NetworkMonitor>,
    private val navigation: Provider<HomeBaseDetailsNavigation>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val firebase: Provider<FirebaseLogger>,
    private val imageUtil: Provider<ImageFileHelper>
) : Factory<com_ralvalia_mymilwaukee_places_list_addplace_homebase_HomeBaseDetailsViewModel_Source_Impl> {

    /**
     * No instance is cached, so two get() calls yield two distinct source objects that share the
     * same provider references.
     */
    override fun get(): com_ralvalia_mymilwaukee_places_list_addplace_homebase_HomeBaseDetailsViewModel_Source_Impl {
        return newInstance(coroutineScope, places, persons, divisions, network, navigation, resourceProvider, firebase, imageUtil)
    }

    /**
     * Both helpers are JvmStatic so Java callers can invoke them on the class itself rather than
     * through the Companion object.
     */
    companion object {
        @JvmStatic
        fun create(
            coroutineScope: Provider<CoroutineScope2>, places: Provider<PlacesRepository>,
            persons: Provider<PersonRepository>, divisions: Provider<DivisionRepository>,
            network: Provider<NetworkMonitor>, navigation: Provider<HomeBaseDetailsNavigation>,
            resourceProvider: Provider<ResourceProvider>, firebase: Provider<FirebaseLogger>,
            imageUtil: Provider<ImageFileHelper>
        ): com_ralvalia_mymilwaukee_places_list_addplace_homebase_HomeBaseDetailsViewModel_Source_Impl_Factory {
            // Only stores the providers; nothing is constructed until get() is called on the
            // returned factory.
            return com_ralvalia_mymilwaukee_places_list_addplace_homebase_HomeBaseDetailsViewModel_Source_Impl_Factory(coroutineScope, places, persons, divisions, network, navigation, resourceProvider, firebase, imageUtil)
        }

        @JvmStatic
        fun newInstance(
            coroutineScope: Provider<CoroutineScope2>, places: Provider<PlacesRepository>,
            persons: Provider<PersonRepository>, divisions: Provider<DivisionRepository>,
            network: Provider<NetworkMonitor>, navigation: Provider<HomeBaseDetailsNavigation>,
            resourceProvider: Provider<ResourceProvider>, firebase: Provider<FirebaseLogger>,
            imageUtil: Provider<ImageFileHelper>
        ): com_ralvalia_mymilwaukee_places_list_addplace_homebase_HomeBaseDetailsViewModel_Source_Impl {
            // Providers are handed over unread, so none of their get() methods runs here and a
            // missing binding cannot fail at this point.
            return com_ralvalia_mymilwaukee_places_list_addplace_homebase_HomeBaseDetailsViewModel_Source_Impl(coroutineScope, places, persons, divisions, network, navigation, resourceProvider, firebase, imageUtil)
        }
    }
}
