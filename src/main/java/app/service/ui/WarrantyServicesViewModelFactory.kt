/*
 * Builds a WarrantyServicesViewModel for the injection framework. Each get() pulls a fresh value
 * from every Provider, reads the item id from the SavedStateHandle and passes everything
 * positionally to the view model constructor. The date provider is fixed to DateProviderFactory
 * and is not injected. The companion's create builds the factory from the same nine providers.
 */
package app.service.ui

import androidx.lifecycle.SavedStateHandle
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.internal.Factory
import firebase.FirebaseLogger
import javax.inject.Provider
import onekey.inventory.dao.InventoryItemDao
import rolepermissions.RolePermissions
import servicecenter.ServiceCenterResolver
import settings.AppSettingsStore
import time.DateProvider
import time.DateProviderFactory
import warranty.LoadWarrantyInformation

@Suppress("unused")
class WarrantyServicesViewModelFactory(
  private val coroutineScope: Provider<AppSettingsStore>,
  private val navigation: Provider<WarrantyServicesNavigation>,
  private val loadWarrantyInformation: Provider<LoadWarrantyInformation>,
  private val accountPermissions: Provider<RolePermissions>,
  private val resourceProvider: Provider<ResourceProvider>,
  private val inventoryItems: Provider<InventoryItemDao>,
  private val getWarrantyServiceURLPerCountry: Provider<ServiceCenterResolver>,
  private val firebase: Provider<FirebaseLogger>,
  private val savedStateHandleProvider: Provider<SavedStateHandle>,
) : Factory<WarrantyServicesViewModel> {

  /**
   * This is not a constructor parameter, so every view model this factory builds takes its
   * DateProvider from DateProviderFactory.
   */
  private val dateProvider: Provider<DateProvider> = DateProviderFactory

  override fun get(): WarrantyServicesViewModel {
    // Reads the same "itemId" key that WarrantyScreenFactoryImpl puts in the screen arguments. A
    // missing or null entry throws IllegalStateException, so no view model is built without an id.
    val itemId = savedStateHandleProvider.get().get<Int>("itemId")
        ?: throw IllegalStateException("Required parameter with name `itemId` and type `kotlin.Int` is missing from SavedStateHandle.")
    // Arguments are positional, so this order must follow the view model constructor's parameter
    // order. dateProvider sits seventh, between resourceProvider and inventoryItems.
    return WarrantyServicesViewModel(
      coroutineScope.get(),
      navigation.get(),
      itemId,
      loadWarrantyInformation.get(),
      accountPermissions.get(),
      resourceProvider.get(),
      dateProvider.get(),
      inventoryItems.get(),
      getWarrantyServiceURLPerCountry.get(),
      firebase.get()
    )
  }

  companion object {
    /**
     * JvmStatic makes create callable as a static method from Java.
     */
    @JvmStatic
    fun create(
      coroutineScope: Provider<AppSettingsStore>,
      navigation: Provider<WarrantyServicesNavigation>,
      loadWarrantyInformation: Provider<LoadWarrantyInformation>,
      accountPermissions: Provider<RolePermissions>,
      resourceProvider: Provider<ResourceProvider>,
      inventoryItems: Provider<InventoryItemDao>,
      getWarrantyServiceURLPerCountry: Provider<ServiceCenterResolver>,
      firebase: Provider<FirebaseLogger>,
      savedStateHandleProvider: Provider<SavedStateHandle>,
    ) = WarrantyServicesViewModelFactory(
      coroutineScope,
      navigation,
      loadWarrantyInformation,
      accountPermissions,
      resourceProvider,
      inventoryItems,
      getWarrantyServiceURLPerCountry,
      firebase = firebase,
      savedStateHandleProvider = savedStateHandleProvider,
    )
  }
}
