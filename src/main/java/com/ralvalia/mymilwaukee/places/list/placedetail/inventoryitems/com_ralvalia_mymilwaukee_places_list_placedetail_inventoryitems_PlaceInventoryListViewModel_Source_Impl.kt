/*
 * Builds ViewModelProvider.Factory objects that construct PlaceInventoryListViewModel from six
 * injected providers plus a placeId and filterId. The providers are only read when the returned
 * factory's create runs, so each view model gets whatever instances the providers hand out at that
 * moment.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.inventoryitems

import coroutines.CoroutineScope2
import javax.inject.Provider
import app.places.local.PlacesInventoryRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import rolepermissions.RolePermissions
import time.DateProvider

public class com_ralvalia_mymilwaukee_places_list_placedetail_inventoryitems_PlaceInventoryListViewModel_Source_Impl(
  public val coroutineScope: Provider<CoroutineScope2>,
  public val inventoryItems: Provider<PlacesInventoryRepository>,
  public val dateProvider: Provider<DateProvider>,
  public val navigation: Provider<PlaceInventoryListNavigation>,
  public val accountPermissions: Provider<RolePermissions>,
  public val resourceProvider: Provider<ResourceProvider>
) : PlaceInventoryListViewModel.Source {
  /**
   * Returns a new anonymous factory on every call, with placeId and filterId captured for that one
   * screen.
   */
  public override fun create(placeId: Int, filterId: Int): ViewModelProvider.Factory = object :
      ViewModelProvider.Factory {
    // modelClass is never consulted; the result is always a PlaceInventoryListViewModel, cast to T
    // without a check.
    @Suppress("UNCHECKED_CAST")
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return PlaceInventoryListViewModel(coroutineScope.get(),
          inventoryItems.get(), dateProvider.get(), navigation.get(), accountPermissions.get(),
          resourceProvider.get(), placeId, filterId) as T
    }
  }
}
