/*
 * Dagger factory that builds a PlaceLocationFragment from three providers. Unlike a factory that
 * passes providers along, get() resolves every provider at call time, so each fragment receives
 * concrete instances.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.location

import dagger.internal.Factory
import javax.inject.Provider
import googleplaces.GooglePlacesInitializer
import device.monitor.LocationTracker

public class PlaceLocationFragment_Factory(
  private val googlePlacesInitializer: Provider<GooglePlacesInitializer>,
  private val locationProvider: Provider<LocationTracker>,
  private val viewModelSource: Provider<PlaceLocationViewModel.Source>
) : Factory<PlaceLocationFragment> {
  /**
   * Makes a new fragment and pulls new values from all three providers on every call.
   */
  public override fun `get`(): PlaceLocationFragment = newInstance(googlePlacesInitializer.get(),
      locationProvider.get(), viewModelSource.get())

  public companion object {
    @JvmStatic
    public fun create(
      googlePlacesInitializer: Provider<GooglePlacesInitializer>,
      locationProvider: Provider<LocationTracker>,
      viewModelSource: Provider<PlaceLocationViewModel.Source>
    ): PlaceLocationFragment_Factory = PlaceLocationFragment_Factory(googlePlacesInitializer,
        locationProvider, viewModelSource)

    // Builds the fragment from already-resolved dependencies, bypassing the providers.
    @JvmStatic
    public fun newInstance(
      googlePlacesInitializer: GooglePlacesInitializer,
      locationProvider: LocationTracker,
      viewModelSource: PlaceLocationViewModel.Source
    ): PlaceLocationFragment = PlaceLocationFragment(googlePlacesInitializer, locationProvider,
        viewModelSource)
  }
}
