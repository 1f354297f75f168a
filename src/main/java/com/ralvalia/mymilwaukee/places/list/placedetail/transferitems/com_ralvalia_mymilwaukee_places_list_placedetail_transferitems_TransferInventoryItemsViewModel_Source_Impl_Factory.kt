/*
 * Produces the view model source implementation through the Factory interface. Unlike the fragment
 * factory, get never calls any provider: it passes the eleven Provider objects themselves to
 * newInstance, and the source implementation reads them later, inside the view model factory it
 * returns. create only wraps the providers in this factory, and newInstance only calls the
 * implementation's constructor.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems

import slider.Factory
import coroutine.CoroutineScope2
import inject.Provider
import app.featureflags.FeatureFlagSource
import app.filters.FilterOptionsStore
import app.places.local.PlacesInventoryItems
import app.results.Results
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kits.KitRepository
import onekey.inventory.dao.InventoryItemDao
import rolepermissions.RolePermissions
import permissionguard.PermissionGuardFactory

/**
 * The eleven providers are kept as given; nothing here calls them, so building this factory has no
 * effect on the dependencies.
 */
public class com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_TransferInventoryItemsViewModel_Source_Impl_Factory(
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
) :
    Factory<com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_TransferInventoryItemsViewModel_Source_Impl>
    {
  /**
   * Each call creates a new source implementation, yet all of them share these same provider
   * objects, so whether dependencies are reused across instances depends only on how those
   * providers behave.
   */
  override fun `get`():
      com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_TransferInventoryItemsViewModel_Source_Impl
      = newInstance(coroutineScope, inventoryItems, navigation,
      filterOptionsPrefs, results, placesInventoryItems, accountPermissions,
      resourceProvider, kits, featureToggleWeb, permissionGuardFactory)

  public companion object {
    // JvmStatic exposes this as a static method to Java callers. Every parameter has a distinct
    // Provider type, so passing them to the constructor in the wrong order would fail to compile
    // rather than misroute a dependency.
    @JvmStatic
    public fun create(
      coroutineScope: Provider<CoroutineScope2>,
      inventoryItems: Provider<InventoryItemDao>,
      navigation: Provider<TransferInventoryItemsNavigation>,
      filterOptionsPrefs: Provider<FilterOptionsStore>,
      results: Provider<Results>,
      placesInventoryItems: Provider<PlacesInventoryItems>,
      accountPermissions: Provider<RolePermissions>,
      resourceProvider: Provider<ResourceProvider>,
      kits: Provider<KitRepository>,
      featureToggleWeb: Provider<FeatureFlagSource>,
      permissionGuardFactory: Provider<PermissionGuardFactory>,
    ):
        com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_TransferInventoryItemsViewModel_Source_Impl_Factory
        = com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_TransferInventoryItemsViewModel_Source_Impl_Factory(coroutineScope,
        inventoryItems, navigation, filterOptionsPrefs, results, placesInventoryItems,
        accountPermissions, resourceProvider, kits, featureToggleWeb, permissionGuardFactory)

    // Forwards the providers unchanged and positionally to the constructor; unlike the fragment
    // factory's newInstance, it takes providers, not resolved values, which keeps every dependency
    // lookup deferred until a view model is created.
    @JvmStatic
    public fun newInstance(
      coroutineScope: Provider<CoroutineScope2>,
      inventoryItems: Provider<InventoryItemDao>,
      navigation: Provider<TransferInventoryItemsNavigation>,
      filterOptionsPrefs: Provider<FilterOptionsStore>,
      results: Provider<Results>,
      placesInventoryItems: Provider<PlacesInventoryItems>,
      accountPermissions: Provider<RolePermissions>,
      resourceProvider: Provider<ResourceProvider>,
      kits: Provider<KitRepository>,
      featureToggleWeb: Provider<FeatureFlagSource>,
      permissionGuardFactory: Provider<PermissionGuardFactory>,
    ):
        com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_TransferInventoryItemsViewModel_Source_Impl
        = com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_TransferInventoryItemsViewModel_Source_Impl(coroutineScope,
        inventoryItems, navigation, filterOptionsPrefs, results, placesInventoryItems,
        accountPermissions, resourceProvider, kits, featureToggleWeb, permissionGuardFactory)
  }
}
