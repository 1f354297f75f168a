/*
 * A Dagger factory that builds the convert-place view model source implementation from five
 * injected providers. The `get` method hands over the Provider objects themselves, without calling
 * `get()` on them, so the built implementation decides when each dependency is resolved. The
 * companion functions let callers build the factory or the implementation directly without going
 * through the graph.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.convertplace

import dagger.internal.Factory
import coroutines.CoroutineScope2
import javax.inject.Provider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import places.PlacesRepository
import rolepermissions.AccountPermissions

class com_ralvalia_mymilwaukee_places_list_placedetail_convertplace_ConvertPlaceViewModel_Source_Impl_Factory(
    private val coroutineScope: Provider<CoroutineScope2>,
    private val places: Provider<PlacesRepository>,
    private val accountPermissions: Provider<AccountPermissions>,
    private val navigation: Provider<ConvertPlaceNavigation>,
    private val resourceProvider: Provider<ResourceProvider>,
) : Factory<com_ralvalia_mymilwaukee_places_list_placedetail_convertplace_ConvertPlaceViewModel_Source_Impl> {

    override fun get(): com_ralvalia_mymilwaukee_places_list_placedetail_convertplace_ConvertPlaceViewModel_Source_Impl {
        // Each call builds a new implementation, but every instance shares these same provider
        // objects, so any dependency is resolved only when the implementation asks its provider
        // for it.
        return newInstance(coroutineScope, places, accountPermissions, navigation, resourceProvider)
    }

    companion object {
        @JvmStatic
        fun create(
            coroutineScope: Provider<CoroutineScope2>,
            places: Provider<PlacesRepository>,
            accountPermissions: Provider<AccountPermissions>,
            navigation: Provider<ConvertPlaceNavigation>,
            resourceProvider: Provider<ResourceProvider>,
        ): com_ralvalia_mymilwaukee_places_list_placedetail_convertplace_ConvertPlaceViewModel_Source_Impl_Factory {
            // Only wraps the five providers; nothing is resolved or built until `get` runs on the
            // returned factory.
            return com_ralvalia_mymilwaukee_places_list_placedetail_convertplace_ConvertPlaceViewModel_Source_Impl_Factory(coroutineScope, places, accountPermissions, navigation, resourceProvider)
        }

        @JvmStatic
        fun newInstance(
            coroutineScope: Provider<CoroutineScope2>,
            places: Provider<PlacesRepository>,
            accountPermissions: Provider<AccountPermissions>,
            navigation: Provider<ConvertPlaceNavigation>,
            resourceProvider: Provider<ResourceProvider>,
        ): com_ralvalia_mymilwaukee_places_list_placedetail_convertplace_ConvertPlaceViewModel_Source_Impl {
            // Takes providers rather than resolved values, matching the constructor of the
            // implementation, so this can build one outside Dagger when given hand-made providers.
            return com_ralvalia_mymilwaukee_places_list_placedetail_convertplace_ConvertPlaceViewModel_Source_Impl(coroutineScope, places, accountPermissions, navigation, resourceProvider)
        }
    }
}
