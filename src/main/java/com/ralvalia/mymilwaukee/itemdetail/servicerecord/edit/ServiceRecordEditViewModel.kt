/*
 * Drives the screen for editing an existing service record. At construction it copies the record
 * summary into the inherited add/edit fields and renders them as display strings. onResume renders
 * them again from the current fields. onSave validates, builds a request from those same fields
 * and saves it under the record's id. The outcome either logs an analytics event and pops
 * navigation, or shows an error dialog.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit

import effects.LoadState
import coroutine.AppCoroutineScope
import firebase.FirebaseLogger
import app.core.NetworkMonitor
import app.core.Result
import app.viewmodel.BaseViewModel
import alertdialog.dialog
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordSummary
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddEditViewModel
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.toServiceRecordUpload
import com.ralvalia.onekey.core.util.extension.DateUtils
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import device.monitor.LocationTracker
import events.ToolInfoCache
import firebase.FirebaseEvents
import kotlinx.coroutines.launch
import nearby.NearbyCache
import onekey.data.ServiceType
import onekey.data.servicerecord.ServiceRecordRequest
import onekey.inventory.dao.InventoryItemDao
import rolepermissions.RolePermissions
import time.DateProvider
import java.util.Locale
import app.uploads.UploadsRepository
import servicerecords.ServiceRecordRepository
import servicetypes.ServiceTypeRepository
import notes.InventoryItemNotesRepository

class ServiceRecordEditViewModel(
  coroutineScope: AppCoroutineScope,
  override val navigation: ServiceRecordEditNavigation,
  nearbyCache: NearbyCache,
  toolInfoCache: ToolInfoCache,
  inventoryItems: InventoryItemDao,
  inventoryItemNotes: InventoryItemNotesRepository,
  uploads: UploadsRepository,
  serviceRecords: ServiceRecordRepository,
  serviceTypes: ServiceTypeRepository,
  accountPermissions: RolePermissions,
  network: NetworkMonitor,
  val firebase: FirebaseLogger,
  resourceProvider: ResourceProvider,
  private val dateProvider: DateProvider,
  locationProvider: LocationTracker,
  serviceRecordSummaryParam: ServiceRecordSummary,
  params: InventoryItemViewModelParams
) : ServiceRecordAddEditViewModel<ServiceRecordEditViewModel.ServiceRecordEditViewState>(
  coroutineScope,
  nearbyCache,
  toolInfoCache,
  inventoryItems,
  inventoryItemNotes,
  uploads,
  serviceRecords,
  serviceTypes,
  accountPermissions,
  network,
  resourceProvider,
  dateProvider,
  locationProvider,
  params
) {
  /**
   * Holds only display text; the underlying values live in the inherited fields and reach this
   * state only through updateViewState.
   */
  inner class ServiceRecordEditViewState : BaseViewModel.ViewState {
    var serviceDateText: String by ViewStateProperty("")
    var serviceTypeText: String by ViewStateProperty("")
    var costText: String by ViewStateProperty("0.00")
    var servicedByText: String by ViewStateProperty("")
  }

  /**
   * Id passed to saveServiceRecord; a summary with a null id leaves it at 0.
   */
  var serviceRecordId: Int = 0

  /**
   * Must stay declared above the init block: initializers run in order, and init calls
   * updateViewState, which writes to this state.
   */
  override val viewState = ServiceRecordEditViewState()

  init {
    loadDetailsFromSummary(serviceRecordSummaryParam)
  }

  /**
   * Copies one summary into the editable fields, then renders them. A null service date falls back
   * to the current date from dateProvider. A null type id leaves serviceType as it was. Uploads
   * are mapped one by one, and a null upload list stays null.
   */
  internal fun loadDetailsFromSummary(serviceRecordSummary: ServiceRecordSummary) {
    serviceRecordId = serviceRecordSummary.id ?: 0

    serviceDate = serviceRecordSummary.serviceDate ?: dateProvider.now()
    val typeId = serviceRecordSummary.typeId
    if (typeId != null) {
      // A missing type name becomes an empty string, so the type id is kept even without a name.
      serviceType = ServiceType(typeId.toInt(), serviceRecordSummary.typeName ?: "")
    }
    cost = serviceRecordSummary.cost
    servicedByName = serviceRecordSummary.servicedBy
    note = serviceRecordSummary.notes
    serviceRecordUploads = serviceRecordSummary.serviceRecordUploads?.map {
      toServiceRecordUpload(it)
    }

    updateViewState()
  }

  /**
   * Renders again from the current field values each time the screen resumes; nothing is reloaded
   * from the repository.
   */
  override suspend fun onResume() {
    updateViewState()
  }

  /**
   * Runs in a coroutine; the two early returns end the save silently, with no load state or dialog
   * shown.
   */
  override fun onSave() = launch {
    if (!validate()) {
      return@launch
    }

    val item = inventoryItem ?: return@launch

    // serviceTypeId is null when no type was ever set.
    val request = ServiceRecordRequest(
      serviceDate = serviceDate,
      cost = cost,
      serviceTypeId = serviceType?.id,
      servicedBy = servicedByName,
      notes = note,
      inventoryItemId = item.id
    )

    // Shows the load state without a message while the save is awaited.
    viewEffect(LoadState.TextMessage(null))

    val result = serviceRecords.saveServiceRecord(
      serviceRecordId,
      item.id,
      request
    ).await()

    // Cleared for every outcome, before the result is branched on.
    viewEffect(LoadState.Hidden)

    when (result) {
      is Result.Success -> {
        firebase.logEvent(FirebaseEvents.ServiceRecords.Saved)
        viewEffect(navigation.pop)
      }
      is Result.Error -> {
        // An Error carries its own message, which is shown as is; a Failure below has none, so a
        // generic localized string is shown instead.
        viewEffect(dialog(resourceProvider, result.errorMessage))
      }
      is Result.Failure -> {
        viewEffect(
          dialog(resourceProvider, resourceProvider.getString(R.string.service_record_add_error_saving))
        )
      }
    }
  }

  override fun updateViewState() {
    // The fallbacks below give empty strings for a missing type or servicer.
    viewState.serviceDateText = DateUtils.getFormattedDateLocalString(serviceDate)
    viewState.serviceTypeText = serviceType?.name ?: ""
    // Locale.US keeps a dot as the decimal separator on any device; for example, a cost of 12.5
    // renders as 12.50.
    viewState.costText = String.format(Locale.US, "%.2f", cost)
    viewState.servicedByText = servicedByName ?: ""
  }
}
