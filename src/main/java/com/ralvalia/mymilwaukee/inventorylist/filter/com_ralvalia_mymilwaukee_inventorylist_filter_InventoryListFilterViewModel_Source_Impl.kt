/*
 * Implements InventoryListFilterViewModel.Source by holding one javax.inject Provider per
 * dependency and resolving them only when a view model is built. create returns a new
 * ViewModelProvider.Factory object. That factory's create calls get on all fourteen providers and
 * passes the results by position to the view model constructor.
 */
package com.ralvalia.mymilwaukee.inventorylist.filter

import Gi.DivisionRepository
import coroutines.CoroutineScope2
import Kh.CategoryRepository
import javax.inject.Provider
import Lc.FirebaseLogger
import Yj.ItemStatusRepository
import Ip.InventoryItemDao
import app.manufacturer.ManufacturerRepository
import So.PlacesRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import nk.KitRepository
import yi.DateProvider
import app.filters.FilterOptionsStore
import person.model.PersonRepository

/**
 * Providers are stored instead of values, so each dependency is fetched when a view model is
 * built, not when this source is built.
 */
public class com_ralvalia_mymilwaukee_inventorylist_filter_InventoryListFilterViewModel_Source_Impl(
  val coroutineScope: Provider<CoroutineScope2>,
  val navigation: Provider<InventoryListFilterNavigation>,
  val places: Provider<PlacesRepository>,
  val persons: Provider<PersonRepository>,
  val manufacturers: Provider<ManufacturerRepository>,
  val categories: Provider<CategoryRepository>,
  val divisions: Provider<DivisionRepository>,
  val itemStatuses: Provider<ItemStatusRepository>,
  val inventoryItems: Provider<InventoryItemDao>,
  val filterOptions: Provider<FilterOptionsStore>,
  val firebase: Provider<FirebaseLogger>,
  val resourceProvider: Provider<ResourceProvider>,
  val dateProvider: Provider<DateProvider>,
  val kits: Provider<KitRepository>
) : InventoryListFilterViewModel.Source {
  /**
   * Each call returns a new factory object. The argument order below must match the view model
   * constructor, with navigation second.
   */
  override fun create(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    // modelClass is ignored, so any requested class gets an InventoryListFilterViewModel. The cast
    // to VM is unchecked, so the type is not verified at this point.
    public override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = InventoryListFilterViewModel(
          coroutineScope.get(), navigation.get(), places.get(), persons.get(), manufacturers.get(), categories.get(), divisions.get(), itemStatuses.get(), inventoryItems.get(), filterOptions.get(), firebase.get(), resourceProvider.get(), dateProvider.get(), kits.get()) as VM
  }
}
