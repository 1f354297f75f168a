/*
 * Produces the Source implementation from eight dependency providers held by this factory. get
 * hands those providers, still unresolved, to newInstance, which wraps them in a new Source
 * implementation. The dependencies themselves are fetched only later, when that Source's ViewModel
 * factory builds a VehicleDetailsViewModel. The call chain is companion create, then get, then the
 * Source's create.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.vehicle

import slider.Factory
import app.divisions.data.DivisionRepository
import scope.CoroutineScope2
import inject.Provider
import analytics.FirebaseLogger
import placedata.PlacesRepository
import app.core.ImageFileHelper
import app.core.NetworkMonitor
import com.ralvalia.onekey.core.util.resources.ResourceProvider

/**
 * Holds the providers, not their values, so one factory can produce many Source implementations
 * that share the same providers.
 */
public class com_ralvalia_mymilwaukee_places_list_addplace_vehicle_VehicleDetailsViewModel_Source_Impl_Factory(
  private val coroutineScope: Provider<CoroutineScope2>,
  private val places: Provider<PlacesRepository>,
  private val divisions: Provider<DivisionRepository>,
  private val network: Provider<NetworkMonitor>,
  private val navigation: Provider<VehicleDetailsNavigation>,
  private val resourceProvider: Provider<ResourceProvider>,
  private val firebase: Provider<FirebaseLogger>,
  private val imageUtil: Provider<ImageFileHelper>,
) : Factory<com_ralvalia_mymilwaukee_places_list_addplace_vehicle_VehicleDetailsViewModel_Source_Impl> {
  /**
   * Each call builds a fresh Source implementation, and none is cached here, so two calls give two
   * distinct objects wired to the same providers.
   */
  public override fun `get`(): com_ralvalia_mymilwaukee_places_list_addplace_vehicle_VehicleDetailsViewModel_Source_Impl
      = newInstance(coroutineScope, places, divisions, network, navigation, resourceProvider,
      firebase, imageUtil)

  public companion object {
    // @JvmStatic exposes this to Java callers as a static method, and it forwards its arguments to
    // the factory constructor unchanged.
    @JvmStatic
    public fun create(
      coroutineScope: Provider<CoroutineScope2>,
      places: Provider<PlacesRepository>,
      divisions: Provider<DivisionRepository>,
      network: Provider<NetworkMonitor>,
      navigation: Provider<VehicleDetailsNavigation>,
      resourceProvider: Provider<ResourceProvider>,
      firebase: Provider<FirebaseLogger>,
      imageUtil: Provider<ImageFileHelper>,
    ): com_ralvalia_mymilwaukee_places_list_addplace_vehicle_VehicleDetailsViewModel_Source_Impl_Factory
        = com_ralvalia_mymilwaukee_places_list_addplace_vehicle_VehicleDetailsViewModel_Source_Impl_Factory(coroutineScope,
        places, divisions, network, navigation, resourceProvider, firebase, imageUtil)

    // Shared by get and by any caller that already holds the providers. It calls no provider and
    // passes all eight straight into the Source implementation's constructor.
    @JvmStatic
    public fun newInstance(
      coroutineScope: Provider<CoroutineScope2>,
      places: Provider<PlacesRepository>,
      divisions: Provider<DivisionRepository>,
      network: Provider<NetworkMonitor>,
      navigation: Provider<VehicleDetailsNavigation>,
      resourceProvider: Provider<ResourceProvider>,
      firebase: Provider<FirebaseLogger>,
      imageUtil: Provider<ImageFileHelper>,
    ): com_ralvalia_mymilwaukee_places_list_addplace_vehicle_VehicleDetailsViewModel_Source_Impl
        = com_ralvalia_mymilwaukee_places_list_addplace_vehicle_VehicleDetailsViewModel_Source_Impl(coroutineScope,
        places, divisions, network, navigation, resourceProvider, firebase, imageUtil)
  }
}
