/*
 * Builds BasicInfoViewModel Source implementations from seven dependency providers, as a Factory
 * that can hand out instances on demand. The factory keeps the providers it was built with, and
 * each get call forwards them to newInstance, which runs the implementation's constructor. Because
 * a new object is constructed on every call, callers that need one shared source must keep the
 * instance themselves.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.basicinfo

import analytics.FirebaseLogger
import api.ApiStatus
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import slider.Factory
import inject.Provider
import app.core.NetworkMonitor
import places.PlacesRepository

/**
 * Holds the providers for the API status, coroutine scope, places repository, network monitor,
 * navigation, resource provider and Firebase logger, in the order the implementation's constructor
 * expects them.
 */
public class com_ralvalia_mymilwaukee_places_list_addplace_basicinfo_BasicInfoViewModel_Source_Impl_Factory(
    private val apiStatus: Provider<ApiStatus>,
    private val coroutineScope: Provider<CoroutineScope2>,
    private val places: Provider<PlacesRepository>,
    private val network: Provider<NetworkMonitor>,
    private val navigation: Provider<BasicInfoNavigation>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val firebase: Provider<FirebaseLogger>,
) : Factory<com_ralvalia_mymilwaukee_places_list_addplace_basicinfo_BasicInfoViewModel_Source_Impl> {
    /**
     * Delegates to newInstance with the stored providers, so it and newInstance always build the
     * same kind of object.
     */
    public override fun `get`(): com_ralvalia_mymilwaukee_places_list_addplace_basicinfo_BasicInfoViewModel_Source_Impl = newInstance(apiStatus, coroutineScope,
        places, network, navigation, resourceProvider, firebase)

    public companion object {
        // Gives static callers the same result as calling the constructor, with the providers in
        // the same order.
        @JvmStatic
        public fun create(
            apiStatus: Provider<ApiStatus>,
            coroutineScope: Provider<CoroutineScope2>,
            places: Provider<PlacesRepository>,
            network: Provider<NetworkMonitor>,
            navigation: Provider<BasicInfoNavigation>,
            resourceProvider: Provider<ResourceProvider>,
            firebase: Provider<FirebaseLogger>,
        ): com_ralvalia_mymilwaukee_places_list_addplace_basicinfo_BasicInfoViewModel_Source_Impl_Factory = com_ralvalia_mymilwaukee_places_list_addplace_basicinfo_BasicInfoViewModel_Source_Impl_Factory(apiStatus,
            coroutineScope, places, network, navigation, resourceProvider, firebase)

        // Passes the Provider objects themselves, not values taken from them, so no dependency is
        // resolved at this point.
        @JvmStatic
        public fun newInstance(
            apiStatus: Provider<ApiStatus>,
            coroutineScope: Provider<CoroutineScope2>,
            places: Provider<PlacesRepository>,
            network: Provider<NetworkMonitor>,
            navigation: Provider<BasicInfoNavigation>,
            resourceProvider: Provider<ResourceProvider>,
            firebase: Provider<FirebaseLogger>,
        ): com_ralvalia_mymilwaukee_places_list_addplace_basicinfo_BasicInfoViewModel_Source_Impl = com_ralvalia_mymilwaukee_places_list_addplace_basicinfo_BasicInfoViewModel_Source_Impl(apiStatus,
            coroutineScope, places, network, navigation, resourceProvider, firebase)
    }
}
