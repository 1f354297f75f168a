/*
 * Implements TransferInventoryItemsViewModel.Source by holding a provider for each of the view
 * model's eleven injected dependencies. create returns a ViewModelProvider.Factory that captures
 * params and resultKey, and only when that factory's own create runs are the providers read and
 * the view model constructed, with params and resultKey as its last two arguments.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems

import coroutine.CoroutineScope2
import inject.Provider
import app.featureflags.FeatureFlagSource
import app.filters.FilterOptionsStore
import app.places.local.PlacesInventoryItems
import app.results.Results
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsParams
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import transfer.TransferResult
import kits.KitRepository
import onekey.base.ui.navigation.results.ResultKey
import onekey.inventory.dao.InventoryItemDao
import rolepermissions.RolePermissions
import permissionguard.PermissionGuardFactory

public class com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_TransferInventoryItemsViewModel_Source_Impl(
  public val coroutineScope: Provider<CoroutineScope2>,
  public val inventoryItems: Provider<InventoryItemDao>,
  public val navigation: Provider<TransferInventoryItemsNavigation>,
  public val filterOptionsPrefs: Provider<FilterOptionsStore>,
  public val results: Provider<Results>,
  public val placesInventoryItems: Provider<PlacesInventoryItems>,
  public val accountPermissions: Provider<RolePermissions>,
  public val resourceProvider: Provider<ResourceProvider>,
  public val kits: Provider<KitRepository>,
  public val featureToggleWeb: Provider<FeatureFlagSource>,
  public val permissionGuardFactory: Provider<PermissionGuardFactory>,
) : TransferInventoryItemsViewModel.Source {
  /**
   * Every call returns a new anonymous factory, so each screen's params and result key stay bound
   * to the factory made for it.
   */
  override fun create(params: TransferInventoryItemsParams, resultKey: ResultKey<TransferResult>): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    // modelClass is not consulted: a TransferInventoryItemsViewModel is always built, and the cast
    // to VM is unchecked because of erasure.
    public final override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            TransferInventoryItemsViewModel(coroutineScope.get(), inventoryItems.get(), navigation.get(), filterOptionsPrefs.get(), results.get(), placesInventoryItems.get(), accountPermissions.get(), resourceProvider.get(), kits.get(), featureToggleWeb.get(), permissionGuardFactory.get(), params, resultKey)
        as VM
  }
}
