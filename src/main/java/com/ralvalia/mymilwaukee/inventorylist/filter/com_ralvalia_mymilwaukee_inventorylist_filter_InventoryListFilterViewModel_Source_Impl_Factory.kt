package com.ralvalia.mymilwaukee.inventorylist.filter

import dagger.internal.Factory
import Gi.DivisionRepository
import K9.CoroutineScope2
import Kh.CategoryRepository
import L9.a_2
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
 * The wrappers are handed to Source_Impl unchanged, without calling get(). Their get() calls
 * therefore run only when a view model is created, not when this factory or Source_Impl is built.
 */
public class com_ralvalia_mymilwaukee_inventorylist_filter_InventoryListFilterViewModel_Source_Impl_Factory(
  private val coroutineScope: a_2<CoroutineScope2>,
  private val navigation: a_2<InventoryListFilterNavigation>,
  private val places: a_2<PlacesRepository>,
  private val persons: a_2<PersonRepository>,
  private val manufacturers: a_2<ManufacturerRepository>,
  private val categories: a_2<CategoryRepository>,
  private val divisions: a_2<DivisionRepository>,
  private val itemStatuses: a_2<ItemStatusRepository>,
  private val inventoryItems: a_2<InventoryItemDao>,
  private val filterOptions: a_2<FilterOptionsStore>,
  private val firebase: a_2<FirebaseLogger>,
  private val resourceProvider: a_2<ResourceProvider>,
  private val dateProvider: a_2<DateProvider>,
  private val kits: a_2<KitRepository>
) : Factory<com_ralvalia_mymilwaukee_inventorylist_filter_InventoryListFilterViewModel_Source_Impl> {
  /**
   * Each get() returns a new Source_Impl; instances are never shared between calls.
   */
  override fun get(): com_ralvalia_mymilwaukee_inventorylist_filter_InventoryListFilterViewModel_Source_Impl = 
      newInstance(coroutineScope, navigation, places, persons, manufacturers, categories, divisions, itemStatuses, inventoryItems, filterOptions, firebase, resourceProvider, dateProvider, kits)

  public companion object {
    // @JvmStatic lets Java callers call create directly on the class instead of through Companion.
    // This only stores the wrappers in a new factory; nothing else is built until get().
    @JvmStatic
    public fun create(coroutineScope: a_2<CoroutineScope2>,
      navigation: a_2<InventoryListFilterNavigation>, places: a_2<PlacesRepository>,
      persons: a_2<PersonRepository>, manufacturers: a_2<ManufacturerRepository>,
      categories: a_2<CategoryRepository>, divisions: a_2<DivisionRepository>,
      itemStatuses: a_2<ItemStatusRepository>, inventoryItems: a_2<InventoryItemDao>,
      filterOptions: a_2<FilterOptionsStore>, firebase: a_2<FirebaseLogger>,
      resourceProvider: a_2<ResourceProvider>, dateProvider: a_2<DateProvider>,
      kits: a_2<KitRepository>):
        com_ralvalia_mymilwaukee_inventorylist_filter_InventoryListFilterViewModel_Source_Impl_Factory
      = com_ralvalia_mymilwaukee_inventorylist_filter_InventoryListFilterViewModel_Source_Impl_Factory(coroutineScope,
          navigation, places, persons, manufacturers, categories, divisions, itemStatuses,
          inventoryItems, filterOptions, firebase, resourceProvider, dateProvider, kits)

    // Arguments follow the Source_Impl constructor order. All fourteen types differ, so a swapped
    // pair fails to compile rather than passing the wrong dependency.
    @JvmStatic
    public fun newInstance(coroutineScope: a_2<CoroutineScope2>,
      navigation: a_2<InventoryListFilterNavigation>, places: a_2<PlacesRepository>,
      persons: a_2<PersonRepository>, manufacturers: a_2<ManufacturerRepository>,
      categories: a_2<CategoryRepository>, divisions: a_2<DivisionRepository>,
      itemStatuses: a_2<ItemStatusRepository>, inventoryItems: a_2<InventoryItemDao>,
      filterOptions: a_2<FilterOptionsStore>, firebase: a_2<FirebaseLogger>,
      resourceProvider: a_2<ResourceProvider>, dateProvider: a_2<DateProvider>,
      kits: a_2<KitRepository>):
        com_ralvalia_mymilwaukee_inventorylist_filter_InventoryListFilterViewModel_Source_Impl
      = com_ralvalia_mymilwaukee_inventorylist_filter_InventoryListFilterViewModel_Source_Impl(coroutineScope,
          navigation, places, persons, manufacturers, categories, divisions, itemStatuses,
          inventoryItems, filterOptions, firebase, resourceProvider, dateProvider, kits)
  }
}
