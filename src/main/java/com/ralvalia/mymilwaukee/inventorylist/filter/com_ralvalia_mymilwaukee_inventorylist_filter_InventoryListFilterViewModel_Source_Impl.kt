package com.ralvalia.mymilwaukee.inventorylist.filter

import Gi.DivisionRepository
import K9.CoroutineScope2
import Kh.CategoryRepository
import L9.a_2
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
 * Holds one wrapper per constructor argument of InventoryListFilterViewModel, in the same order.
 */
public class com_ralvalia_mymilwaukee_inventorylist_filter_InventoryListFilterViewModel_Source_Impl(
  val coroutineScope: a_2<CoroutineScope2>,
  val navigation: a_2<InventoryListFilterNavigation>,
  val places: a_2<PlacesRepository>,
  val persons: a_2<PersonRepository>,
  val manufacturers: a_2<ManufacturerRepository>,
  val categories: a_2<CategoryRepository>,
  val divisions: a_2<DivisionRepository>,
  val itemStatuses: a_2<ItemStatusRepository>,
  val inventoryItems: a_2<InventoryItemDao>,
  val filterOptions: a_2<FilterOptionsStore>,
  val firebase: a_2<FirebaseLogger>,
  val resourceProvider: a_2<ResourceProvider>,
  val dateProvider: a_2<DateProvider>,
  val kits: a_2<KitRepository>
) : InventoryListFilterViewModel.Source {
  /**
   * Each call returns a new factory object; nothing is cached here.
   */
  override fun create(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    // modelClass is never checked: this always builds InventoryListFilterViewModel, and the cast
    // to VM is unchecked, so callers must ask for that class. get() runs on every wrapper each
    // time a model is built.
    public override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = InventoryListFilterViewModel(
          coroutineScope.get(), navigation.get(), places.get(), persons.get(), manufacturers.get(), categories.get(), divisions.get(), itemStatuses.get(), inventoryItems.get(), filterOptions.get(), firebase.get(), resourceProvider.get(), dateProvider.get(), kits.get()) as VM
  }
}
