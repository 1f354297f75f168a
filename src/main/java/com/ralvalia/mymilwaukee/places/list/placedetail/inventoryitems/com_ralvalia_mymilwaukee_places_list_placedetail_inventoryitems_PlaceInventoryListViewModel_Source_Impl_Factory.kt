/*
 * Dagger factory for the inventory-list Source_Impl, holding the six dependency providers it was
 * given. get() and newInstance both build a Source_Impl around those providers without calling
 * get() on them, so resolving each dependency is deferred to the Source_Impl's own factory. create
 * is the static entry point used to build this factory itself from the providers.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.inventoryitems

import dagger.internal.Factory
import coroutines.CoroutineScope2
import javax.inject.Provider
import app.places.local.PlacesInventoryRepository
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import rolepermissions.RolePermissions
import time.DateProvider

/**
 * Each constructor argument is kept as a Provider, not a resolved value, and is passed straight
 * through to the Source_Impl.
 */
public class com_ralvalia_mymilwaukee_places_list_placedetail_inventoryitems_PlaceInventoryListViewModel_Source_Impl_Factory(
  private val coroutineScope: Provider<CoroutineScope2>,
  private val inventoryItems: Provider<PlacesInventoryRepository>,
  private val dateProvider: Provider<DateProvider>,
  private val navigation: Provider<PlaceInventoryListNavigation>,
  private val accountPermissions: Provider<RolePermissions>,
  private val resourceProvider: Provider<ResourceProvider>
) : Factory<com_ralvalia_mymilwaukee_places_list_placedetail_inventoryitems_PlaceInventoryListViewModel_Source_Impl> {
  /**
   * Builds a fresh Source_Impl on every call; nothing is cached here, so scoping is left to the
   * providers.
   */
  public override fun `get`():
      com_ralvalia_mymilwaukee_places_list_placedetail_inventoryitems_PlaceInventoryListViewModel_Source_Impl
      = newInstance(coroutineScope, inventoryItems, dateProvider,
      navigation, accountPermissions, resourceProvider)

  /**
   * The JvmStatic methods below can be called from Java as plain static methods on this class.
   */
  public companion object {
    // Wraps the given providers in a new factory without building any Source_Impl yet.
    @JvmStatic
    public fun create(
      coroutineScope: Provider<CoroutineScope2>,
      inventoryItems: Provider<PlacesInventoryRepository>,
      dateProvider: Provider<DateProvider>,
      navigation: Provider<PlaceInventoryListNavigation>,
      accountPermissions: Provider<RolePermissions>,
      resourceProvider: Provider<ResourceProvider>
    ): com_ralvalia_mymilwaukee_places_list_placedetail_inventoryitems_PlaceInventoryListViewModel_Source_Impl_Factory
        = com_ralvalia_mymilwaukee_places_list_placedetail_inventoryitems_PlaceInventoryListViewModel_Source_Impl_Factory(coroutineScope,
        inventoryItems, dateProvider, navigation, accountPermissions, resourceProvider)

    // Constructs the Source_Impl directly, passing the providers through unchanged.
    @JvmStatic
    public fun newInstance(
      coroutineScope: Provider<CoroutineScope2>,
      inventoryItems: Provider<PlacesInventoryRepository>,
      dateProvider: Provider<DateProvider>,
      navigation: Provider<PlaceInventoryListNavigation>,
      accountPermissions: Provider<RolePermissions>,
      resourceProvider: Provider<ResourceProvider>
    ): com_ralvalia_mymilwaukee_places_list_placedetail_inventoryitems_PlaceInventoryListViewModel_Source_Impl
        = com_ralvalia_mymilwaukee_places_list_placedetail_inventoryitems_PlaceInventoryListViewModel_Source_Impl(coroutineScope,
        inventoryItems, dateProvider, navigation, accountPermissions, resourceProvider)
  }
}
