/*
 * Drives the add-service-record screen. It fills a view state from the date, type, cost and
 * attachment count held by the shared add/edit base class. On save it validates and sends a create
 * request, then uploads any pending attachments against the id the server returns. The active and
 * completeUpload flags work together so that a completion arriving while the screen is paused is
 * held back, and the pop navigation happens on the next onResume. The pending upload list is
 * handed to the pending-uploads screen when attached documents are clicked, and replaced as a
 * whole when that screen returns its params.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.add

import Bb.C_2
import Bb.x_2
import Bb.y_2
import alertdialog.DialogFactory
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending.PendingServiceRecordUpload
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending.PendingServiceRecordUploadParams
import com.ralvalia.mymilwaukee.refactor.view.UploadDialogConfig
import com.ralvalia.onekey.core.util.extension.DateUtils
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.core.ImageFileHelper
import app.core.NetworkMonitor
import app.core.Result
import coroutines.CoroutineScope2
import events.ToolInfoCache
import factory.ViewModelFactoryBase
import firebase.Event
import firebase.FirebaseLogger
import onekey.inventory.dao.InventoryItemDao
import kotlinx.coroutines.launch
import effects.LoadState
import device.monitor.LocationTracker
import nearby.NearbyCache
import notes.InventoryItemNotesRepository
import onekey.data.servicerecord.ServiceRecordRequest
import rolepermissions.RolePermissions
import servicerecords.ServiceRecordRepository
import servicetypes.ServiceTypeRepository
import time.DateProvider
import app.uploads.UploadsRepository
import java.io.File
import java.util.Locale

class ServiceRecordAddViewModel(
    coroutineScope: CoroutineScope2,
    navigation: ServiceRecordAddNavigation,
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
    dateProvider: DateProvider,
    private val imageUtil: ImageFileHelper,
    locationProvider: LocationTracker,
    params: InventoryItemViewModelParams
) : ServiceRecordAddEditViewModel<ServiceRecordAddViewModel.ServiceRecordAddViewState>(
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

    private val serviceRecordNavigation: ServiceRecordAddNavigation = navigation

    override val viewState = ServiceRecordAddViewState()

    /**
     * True only between onResume and onPause, and decides whether onUploadsComplete may navigate
     * at once or must wait.
     */
    internal var active = false
    /**
     * Set when completion arrives while the screen is inactive, so onResume can replay
     * onUploadsComplete, which then clears it.
     */
    internal var completeUpload = false

    internal var pendingUploads = mutableListOf<PendingServiceRecordUpload>()

    override fun updateViewState() {
        viewState.serviceDateText = DateUtils.getFormattedDateLocalString(serviceDate)
        // Shows an empty string when no service type has been chosen yet.
        viewState.serviceTypeText = serviceType?.name ?: ""
        // Formats with the US locale so the separator is always a dot; for example, a cost of 12.5
        // shows as "12.50" under any device locale.
        viewState.costText = String.format(Locale.US, "%.2f", cost)
        viewState.attachedDocumentsSize = pendingUploads.size
    }

    override val navigation: ServiceRecordAddEditNavigation
        get() = serviceRecordNavigation

    override fun onPause() {
        super.onPause()
        active = false
    }

    override suspend fun onResume() {
        super.onResume()
        updateViewState()
        // Must be set before the completeUpload check, or the replayed onUploadsComplete would
        // take the inactive branch and only set the flag again.
        active = true
        if (completeUpload) {
            onUploadsComplete()
        }
    }

    /**
     * Stops without any effect if validation fails or no inventory item is loaded.
     */
    override fun onSave() = launch {
        if (!validate()) {
            return@launch
        }
        val inventoryItem =
            inventoryItem ?: return@launch
        val newRecord = ServiceRecordRequest(
            serviceDate = serviceDate,
            cost = cost,
            serviceTypeId = serviceType?.id,
            servicedBy = servicedByName,
            notes = note,
            inventoryItemId = inventoryItem.id
        )
        // The TextMessage and Done effects bracket only the create call, so both are sent before
        // the result is inspected.
        sendViewEffect(LoadState.TextMessage(null))
        val result = serviceRecords.createServiceRecord(newRecord).await()
        sendViewEffect(LoadState.ProgressMessageType.Done)
        when (result) {
            is Result.Success -> {
                // If the created record comes back without an id, nothing further happens: no
                // uploads and no navigation.
                val id = result.data.id?.toInt() ?: return@launch
                if (pendingUploads.isNotEmpty()) {
                    // Uploads run in their own launched job, which is handed to the upload dialog
                    // config together with the completion callback.
                    val job = uploadAttachments(id)
                    sendViewEffect(
                        UploadDialogConfig(job) {
                            onUploadsComplete()
                        }
                    )
                } else {
                    onUploadsComplete()
                }
            }
            is Result.Error -> {
                // An Error carries a message from the response, while a Failure below falls back
                // to a fixed string resource.
                sendViewEffect(DialogFactory.create(resourceProvider, result.errorMessage))
            }
            is Result.Failure -> {
                sendViewEffect(
                    DialogFactory.create(
                        resourceProvider,
                        resourceProvider.getString(R.string.service_record_add_error_saving)
                    )
                )
            }
        }
    }

    fun onUploadsComplete() {
        // Logs on every call, so a completion deferred while paused and replayed in onResume is
        // logged twice.
        firebase.logEvent(
            Event.Upload.SERVICE_RECORD_SUCCESS
        )
        if (active) {
            completeUpload = false
            sendViewEffect(LoadState.ProgressMessageType.Done)
            sendViewEffect(serviceRecordNavigation.pop)
        } else {
            completeUpload = true
        }
    }

    fun updateNewPendingUploads(
        pendingServiceRecordUploadParams: PendingServiceRecordUploadParams
    ) {
        // toMutableList takes a copy, so the view model's list is independent of the list inside
        // the returned params.
        pendingUploads = pendingServiceRecordUploadParams.pendingServiceRecordUploadList.toMutableList()
        updateViewState()
    }

    fun noteChanged(input: String?) {
        // A null input is ignored and the previous note is kept.
        if (input != null) {
            note = input
        }
    }

    fun onAttachedDocumentsClicked() {
        val pendingUploadParams = PendingServiceRecordUploadParams(pendingUploads)
        sendViewEffect(serviceRecordNavigation.pendingServiceRecordUploads(pendingUploadParams))
    }

    /**
     * Upload image paths stored from interface.
     * If any upload fails, display error message
     *
     * @param serviceRecordId service record id
     */
    fun uploadAttachments(serviceRecordId: Int) = launch {
        pendingUploads.forEach {
            val path = it.uploadPath
            val title = it.uploadTitle
            // Removes every "file:" occurrence, turning a URI-style path such as
            // "file:/data/a.jpg" into the plain path "/data/a.jpg".
            val imageFile = File(path.replace("file:", ""))

            val photoType = x_2.a_2.b("image/*")
            val imageFileRequest = C_2(imageFile, photoType)
            // Falls back to the file name when the user gave no title.
            val multiPartUploadText = if (title != null) title else imageFile.name

            val image = y_2.c_2.a_2.a(multiPartUploadText, imageFileRequest)
            val defResult = serviceRecords.uploadAttachment(serviceRecordId, image)
            // Uploads run one at a time in list order. The first Error or Failure shows a dialog
            // and ends the loop, so the remaining files are not sent, while earlier ones stay
            // uploaded.
            when (val result = defResult.await()) {
                is Result.Error -> {
                    sendViewEffect(DialogFactory.create(resourceProvider, result.errorMessage))
                    return@launch
                }
                is Result.Failure -> {
                    sendViewEffect(
                        DialogFactory.create(
                            resourceProvider,
                            resourceProvider.getString(R.string.service_record_error_attachment)
                        )
                    )
                    return@launch
                }
                is Result.Success -> Unit
            }
        }
    }

    /**
     * Implementation of ViewState
     */
    inner class ServiceRecordAddViewState : ViewState {
        /**
         * Each property is backed by an ObservableViewState delegate with an initial value.
         * costText starts as "0.00" to match the two-decimal format used in updateViewState.
         */
        var serviceDateText by ObservableViewState("")
        var serviceTypeText by ObservableViewState("")
        var costText by ObservableViewState("0.00")
        var attachedDocumentsSize by ObservableViewState(0)
    }

    /**
     * Factory that creates the view model for the given params
     */
    interface Source : ViewModelFactoryBase<ServiceRecordAddViewModel> {
        fun create(params: InventoryItemViewModelParams): ViewModelProvider.Factory
    }

}
