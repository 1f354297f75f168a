/*
 * Builds ServiceRecordEditViewModel for dependency injection and binds it as a ViewModel. The
 * companion's provide function pulls each dependency from its Provider when the view model is
 * constructed. It reads the two screen arguments, the service record summary and the item params,
 * from SavedStateHandle by string key. Those arguments must be stored there under exactly these
 * names before the view model is requested.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit

import coroutine.AppCoroutineScope
import firebase.FirebaseLogger
import servicerecords.ServiceRecordRepository
import servicetypes.ServiceTypeRepository
import notes.InventoryItemNotesRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.core.NetworkMonitor
import app.uploads.UploadsRepository
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordSummary
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import device.monitor.LocationTracker
import events.ToolInfoCache
import nearby.NearbyCache
import onekey.inventory.dao.InventoryItemDao
import rolepermissions.RolePermissions
import time.DateProvider

public interface TangleViewModelScope_VMInject_Module {
  @dagger.Binds
  public fun multibind_ServiceRecordEditViewModel(viewModel: ServiceRecordEditViewModel): ViewModel

  public companion object {
    public fun provide_ServiceRecordEditViewModel(
      coroutineScope: javax.inject.Provider<AppCoroutineScope>,
      navigation: javax.inject.Provider<ServiceRecordEditNavigation>,
      nearbyCache: javax.inject.Provider<NearbyCache>,
      toolInfoCache: javax.inject.Provider<ToolInfoCache>,
      inventoryItems: javax.inject.Provider<InventoryItemDao>,
      inventoryItemNotes: javax.inject.Provider<InventoryItemNotesRepository>,
      uploads: javax.inject.Provider<UploadsRepository>,
      serviceRecords: javax.inject.Provider<ServiceRecordRepository>,
      serviceTypes: javax.inject.Provider<ServiceTypeRepository>,
      accountPermissions: javax.inject.Provider<RolePermissions>,
      network: javax.inject.Provider<NetworkMonitor>,
      firebase: javax.inject.Provider<FirebaseLogger>,
      resourceProvider: javax.inject.Provider<ResourceProvider>,
      dateProvider: javax.inject.Provider<DateProvider>,
      locationProvider: javax.inject.Provider<LocationTracker>,
      savedStateHandleProvider: javax.inject.Provider<SavedStateHandle>,
    ): ServiceRecordEditViewModel {
      // checkNotNull throws IllegalStateException with this message when the key is absent or
      // holds null, so the view model is never built without its summary; the value must be stored
      // under this exact key.
      val serviceRecordSummaryParam = checkNotNull(
        savedStateHandleProvider.get().get<ServiceRecordSummary>("service_record_summary_param")
      ) {
        "Required parameter with name `service_record_summary_param` and type `com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordSummary` is missing from SavedStateHandle."
      }
      // The same rule holds for the inventory item params under their own key.
      val params = checkNotNull(
        savedStateHandleProvider.get().get<InventoryItemViewModelParams>("inventory_item_view_model_params")
      ) {
        "Required parameter with name `inventory_item_view_model_params` and type `com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams` is missing from SavedStateHandle."
      }
      // Arguments are passed by position in constructor order. Each Provider is resolved once
      // here, and the two checked arguments go last to match serviceRecordSummaryParam and params.
      return ServiceRecordEditViewModel(
        coroutineScope.get(), navigation.get(), nearbyCache.get(), toolInfoCache.get(),
        inventoryItems.get(), inventoryItemNotes.get(), uploads.get(), serviceRecords.get(),
        serviceTypes.get(), accountPermissions.get(), network.get(), firebase.get(),
        resourceProvider.get(), dateProvider.get(), locationProvider.get(),
        serviceRecordSummaryParam, params
      )
    }
  }
}
