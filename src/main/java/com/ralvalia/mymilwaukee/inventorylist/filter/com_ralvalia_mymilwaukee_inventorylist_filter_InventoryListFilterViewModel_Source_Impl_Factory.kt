/*
 * Dagger Factory for the Source implementation: it keeps the fourteen dependency Providers and
 * builds a new Source_Impl from them on each get. The companion offers create, which wraps the
 * providers in this factory, and newInstance, which builds the Source_Impl directly. get delegates
 * to newInstance, so both paths construct the instance the same way. The providers are passed
 * through without being resolved, so no dependency is fetched until a view model is created from
 * the resulting source.
 */
package com.ralvalia.mymilwaukee.inventorylist.filter

import dagger.internal.Factory
import Gi.DivisionRepository
import coroutines.CoroutineScope2
import Kh.CategoryRepository
import javax.inject.Provider
import Lc.FirebaseLogger
import So.PlacesRepository
import Yj.ItemStatusRepository
import Ip.InventoryItemDao
import app.manufacturer.ManufacturerRepository
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import nk.KitRepository
import yi.DateProvider
import app.filters.FilterOptionsStore
import person.model.PersonRepository

/**
 * The providers are private and are never called here; they are only forwarded to newInstance in
 * the order they are declared.
 */
public class com_ralvalia_mymilwaukee_inventorylist_filter_InventoryListFilterViewModel_Source_Impl_Factory(
  private val coroutineScope: Provider<CoroutineScope2>,
  private val navigation: Provider<InventoryListFilterNavigation>,
  private val places: Provider<PlacesRepository>,
  private val persons: Provider<PersonRepository>,
  private val manufacturers: Provider<ManufacturerRepository>,
  private val categories: Provider<CategoryRepository>,
  private val divisions: Provider<DivisionRepository>,
  private val itemStatuses: Provider<ItemStatusRepository>,
  private val inventoryItems: Provider<InventoryItemDao>,
  private val filterOptions: Provider<FilterOptionsStore>,
  private val firebase: Provider<FirebaseLogger>,
  private val resourceProvider: Provider<ResourceProvider>,
  private val dateProvider: Provider<DateProvider>,
  private val kits: Provider<KitRepository>
) : Factory<com_ralvalia_mymilwaukee_inventorylist_filter_InventoryListFilterViewModel_Source_Impl> {
  /**
   * Nothing is cached: every get yields a separate Source_Impl, although all of them share the
   * same provider instances held by this factory.
   */
  override fun get(): com_ralvalia_mymilwaukee_inventorylist_filter_InventoryListFilterViewModel_Source_Impl = 
      newInstance(coroutineScope, navigation, places, persons, manufacturers, categories, divisions, itemStatuses, inventoryItems, filterOptions, firebase, resourceProvider, dateProvider, kits)

  public companion object {
    // Only stores the given providers in a new factory. Nothing is resolved or constructed until
    // get is called on it.
    @JvmStatic
    public fun create(coroutineScope: Provider<CoroutineScope2>,
      navigation: Provider<InventoryListFilterNavigation>, places: Provider<PlacesRepository>,
      persons: Provider<PersonRepository>, manufacturers: Provider<ManufacturerRepository>,
      categories: Provider<CategoryRepository>, divisions: Provider<DivisionRepository>,
      itemStatuses: Provider<ItemStatusRepository>, inventoryItems: Provider<InventoryItemDao>,
      filterOptions: Provider<FilterOptionsStore>, firebase: Provider<FirebaseLogger>,
      resourceProvider: Provider<ResourceProvider>, dateProvider: Provider<DateProvider>,
      kits: Provider<KitRepository>):
        com_ralvalia_mymilwaukee_inventorylist_filter_InventoryListFilterViewModel_Source_Impl_Factory
      = com_ralvalia_mymilwaukee_inventorylist_filter_InventoryListFilterViewModel_Source_Impl_Factory(coroutineScope,
          navigation, places, persons, manufacturers, categories, divisions, itemStatuses,
          inventoryItems, filterOptions, firebase, resourceProvider, dateProvider, kits)

    // Takes the providers, not resolved values, and matches the Source_Impl constructor one to one
    // in the same order. Any reordering of that constructor's parameters must be mirrored here, in
    // create and in get, because every call passes arguments by position.
    @JvmStatic
    public fun newInstance(coroutineScope: Provider<CoroutineScope2>,
      navigation: Provider<InventoryListFilterNavigation>, places: Provider<PlacesRepository>,
      persons: Provider<PersonRepository>, manufacturers: Provider<ManufacturerRepository>,
      categories: Provider<CategoryRepository>, divisions: Provider<DivisionRepository>,
      itemStatuses: Provider<ItemStatusRepository>, inventoryItems: Provider<InventoryItemDao>,
      filterOptions: Provider<FilterOptionsStore>, firebase: Provider<FirebaseLogger>,
      resourceProvider: Provider<ResourceProvider>, dateProvider: Provider<DateProvider>,
      kits: Provider<KitRepository>):
        com_ralvalia_mymilwaukee_inventorylist_filter_InventoryListFilterViewModel_Source_Impl
      = com_ralvalia_mymilwaukee_inventorylist_filter_InventoryListFilterViewModel_Source_Impl(coroutineScope,
          navigation, places, persons, manufacturers, categories, divisions, itemStatuses,
          inventoryItems, filterOptions, firebase, resourceProvider, dateProvider, kits)
  }
}
