/*
 * Supplies ViewModelProvider factories for TransferSearchItemsViewModel from five injected
 * Providers. Each factory's create builds a new TransferSearchItemsViewModel whatever modelClass
 * is passed, calling get() on every Provider at that moment. It then casts the result to the
 * requested type without a check.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.AppCoroutineScope
import javax.inject.Provider
import rolepermissions.RolePermissions
import app.places.local.PlacesInventoryItems

@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "RedundantVisibilityModifier", "PrivatePropertyName", "unused", "ClassName"],
)
public class com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_search_TransferSearchItemsViewModel_Source_Impl : TransferSearchItemsViewModel.Source {
  private val coroutineScope: Provider<AppCoroutineScope>

  private val placesInventoryItems: Provider<PlacesInventoryItems>

  private val navigation: Provider<TransferSearchItemsNavigation>

  private val accountPermissions: Provider<RolePermissions>

  private val resourceProvider: Provider<ResourceProvider>

  /**
   * The providers are stored without being called; nothing is resolved until a factory creates a
   * view model.
   */
  public constructor(
    coroutineScope: Provider<AppCoroutineScope>,
    placesInventoryItems: Provider<PlacesInventoryItems>,
    navigation: Provider<TransferSearchItemsNavigation>,
    accountPermissions: Provider<RolePermissions>,
    resourceProvider: Provider<ResourceProvider>,
  ) {
    this.coroutineScope = coroutineScope
    this.placesInventoryItems = placesInventoryItems
    this.navigation = navigation
    this.accountPermissions = accountPermissions
    this.resourceProvider = resourceProvider
  }

  override fun create(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    // The cast is unchecked, so the result's type matches VM only when modelClass is
    // TransferSearchItemsViewModel.
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
      return TransferSearchItemsViewModel(
        coroutineScope = getCoroutineScope().get(),
        placesInventoryItems = getPlacesInventoryItems().get(),
        navigation = getNavigation().get(),
        accountPermissions = getAccountPermissions().get(),
        resourceProvider = getResourceProvider().get()
      ) as VM
    }
  }

  /**
   * create() reads the providers through these getters rather than through the fields directly.
   */
  public fun getCoroutineScope(): Provider<AppCoroutineScope> = coroutineScope

  public fun getPlacesInventoryItems(): Provider<PlacesInventoryItems> =
      placesInventoryItems

  public fun getNavigation(): Provider<TransferSearchItemsNavigation> = navigation

  public fun getAccountPermissions(): Provider<RolePermissions> = accountPermissions

  public fun getResourceProvider(): Provider<ResourceProvider> = resourceProvider
}
