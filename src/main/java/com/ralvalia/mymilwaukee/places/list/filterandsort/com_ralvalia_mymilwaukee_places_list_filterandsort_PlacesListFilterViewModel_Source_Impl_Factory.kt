/*
 * Builds the filter view-model Source from eight providers as a dagger.internal.Factory. The
 * constructor stores the providers, and get() forwards them unchanged to newInstance, which calls
 * the Source constructor. Every get() therefore yields a new Source that shares the same provider
 * objects. No provider's get() is called here, so no dependency is resolved until the Source later
 * builds a view model. The static create() is the entry point for building this factory from the
 * providers.
 */
package com.ralvalia.mymilwaukee.places.list.filterandsort

import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import dagger.internal.Factory
import app.filters.FilterOptionsStore
import firebase.FirebaseLogger
import javax.inject.Provider
import places.PlacesRepository
import app.results.Results
import time.DateProvider

/**
 * The parameter order mirrors the Source constructor, and get() relies on it when forwarding. Each
 * parameter has a distinct type, so a mismatch fails to compile rather than swapping dependencies.
 */
public class com_ralvalia_mymilwaukee_places_list_filterandsort_PlacesListFilterViewModel_Source_Impl_Factory(
  private val coroutineScope: Provider<CoroutineScope2>,
  private val navigation: Provider<PlacesListFilterNavigation>,
  private val places: Provider<PlacesRepository>,
  private val filterOptions: Provider<FilterOptionsStore>,
  private val resourceProvider: Provider<ResourceProvider>,
  private val dateProvider: Provider<DateProvider>,
  private val results: Provider<Results>,
  private val firebase: Provider<FirebaseLogger>,
) : Factory<com_ralvalia_mymilwaukee_places_list_filterandsort_PlacesListFilterViewModel_Source_Impl> {

  /**
   * This forwards the providers themselves rather than their values. That keeps resolution lazy,
   * unlike PlaceDetailFragment_Factory, which resolves its providers in get().
   */
  override fun get(): com_ralvalia_mymilwaukee_places_list_filterandsort_PlacesListFilterViewModel_Source_Impl =
      newInstance(coroutineScope, navigation, places, filterOptions, resourceProvider, dateProvider, results, firebase)

  public companion object {
    // @JvmStatic makes create callable as a static method of the factory class from Java.
    // newInstance uses the same annotation.
    @JvmStatic
    public fun create(
      coroutineScope: Provider<CoroutineScope2>,
      navigation: Provider<PlacesListFilterNavigation>,
      places: Provider<PlacesRepository>,
      filterOptions: Provider<FilterOptionsStore>,
      resourceProvider: Provider<ResourceProvider>,
      dateProvider: Provider<DateProvider>,
      results: Provider<Results>,
      firebase: Provider<FirebaseLogger>,
    ): com_ralvalia_mymilwaukee_places_list_filterandsort_PlacesListFilterViewModel_Source_Impl_Factory =
        com_ralvalia_mymilwaukee_places_list_filterandsort_PlacesListFilterViewModel_Source_Impl_Factory(coroutineScope, navigation, places, filterOptions, resourceProvider, dateProvider, results, firebase)

    // newInstance only calls the constructor and holds no state of its own. Code that already has
    // providers can use it without building a factory.
    @JvmStatic
    public fun newInstance(
      coroutineScope: Provider<CoroutineScope2>,
      navigation: Provider<PlacesListFilterNavigation>,
      places: Provider<PlacesRepository>,
      filterOptions: Provider<FilterOptionsStore>,
      resourceProvider: Provider<ResourceProvider>,
      dateProvider: Provider<DateProvider>,
      results: Provider<Results>,
      firebase: Provider<FirebaseLogger>,
    ): com_ralvalia_mymilwaukee_places_list_filterandsort_PlacesListFilterViewModel_Source_Impl =
        com_ralvalia_mymilwaukee_places_list_filterandsort_PlacesListFilterViewModel_Source_Impl(coroutineScope, navigation, places, filterOptions, resourceProvider, dateProvider, results, firebase)
  }
}
