/*
 * Drives the service record details screen by fetching one record by id on each resume, resolving
 * its type name from the service type list and copying the result into observable view-state
 * fields. The fetched record is kept in serviceRecordSummary, and the delete, edit, uploads and
 * back handlers read it to emit view effects such as dialogs, load indicators and navigation
 * targets. Deleting takes two steps: a confirmation dialog first, and its button then launches
 * deleteRecord. The edit paths go through the permission guard and are skipped while the API
 * status is read-only.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.details

import alertdialog.DialogButton
import alertdialog.DialogFactory
import alertdialog.DialogState
import api.ApiStatus
import app.core.NetworkMonitor
import app.core.Result
import app.nav.core.BundleStore
import app.uploads.UploadsRepository
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModel
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordSummary
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.toServiceRecordSummary
import com.ralvalia.onekey.core.util.extension.DateUtils
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.AppCoroutineScope
import device.monitor.LocationTracker
import events.DeviceState
import analytics.AnalyticsEvent
import firebase.FirebaseLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import effects.LoadState
import nearby.NearbyToolItemCache
import notes.InventoryItemNotesRepository
import onekey.data.servicerecord.ServiceRecordResponse
import onekey.inventory.dao.InventoryItemDao
import permissionguard.PermissionGuardFactory
import rolepermissions.RolePermissions
import servicerecords.ServiceRecordsRepository
import servicetypes.ServiceTypeRepository
import time.DateProvider

class ServiceRecordDetailsViewModel(
    coroutineScope: AppCoroutineScope,
    override val navigation: ServiceRecordDetailsNavigation,
    nearbyCache: NearbyToolItemCache,
    toolInfoCache: DeviceState,
    override val inventoryItems: InventoryItemDao,
    override val inventoryItemNotes: InventoryItemNotesRepository,
    override val uploads: UploadsRepository,
    private val serviceRecords: ServiceRecordsRepository,
    private val accountPermissions: RolePermissions,
    val apiStatus: ApiStatus,
    network: NetworkMonitor,
    val firebase: FirebaseLogger,
    locationProvider: LocationTracker,
    dateProvider: DateProvider,
    private val resourceProvider: ResourceProvider,
    permissionGuardFactory: PermissionGuardFactory,
    private val serviceTypes: ServiceTypeRepository,
    val serviceRecordDetailParams: ServiceRecordDetailsParams,
) : InventoryItemViewModel<ServiceRecordDetailsViewState>(
    coroutineScope,
    nearbyCache,
    toolInfoCache,
    network,
    locationProvider,
    dateProvider,
    serviceRecordDetailParams.inventoryItemParams,
) {

    /**
     * Built from this view model; onDeleteRecord, onClickNote and onClickDetails route their work
     * through its runIfPermitted.
     */
    private val permissionGuard = permissionGuardFactory.create(this)

    override val viewState = ServiceRecordDetailsViewStateImpl()

    /**
     * Stays null until a fetch succeeds, and a failed later fetch leaves the previous value in
     * place. While it is null, the delete, edit and uploads handlers send no dialog or navigation.
     */
    var serviceRecordSummary: ServiceRecordSummary? = null

    /**
     * Fallback text for each text field whose summary value is null; it is public and mutable, so
     * callers may replace it before updateServiceRecordDetails runs.
     */
    var defaultDetails = ""

    /**
     * Job of the coroutine running the latest onResume, kept so the next onResume can cancel it.
     */
    private var load: Job? = null

    override suspend fun onResume() {
        load?.cancel() // An earlier resume's load answering after this one would show the older record.
        // Cancelling this Job later cancels this whole resume, including any await still pending.
        load = currentCoroutineContext()[Job]
        sendViewEffect(LoadState.Loading(null))
        val serviceRecordId = serviceRecordDetailParams.serviceRecordId
        val serviceRecordResult = serviceRecords.getServiceRecord(serviceRecordId).await()
        // NotLoading is sent after the await whatever the result, so a failed fetch still clears
        // the loading state.
        sendViewEffect(LoadState.NotLoading)
        when (serviceRecordResult) {
            is Result.Success<ServiceRecordResponse> -> {
                // The type name is found by matching typeId against the full list; for example, a
                // typeId of 7 that is absent from the list gives null, so the summary gets an
                // empty type name.
                val serviceType = serviceTypes.getServiceTypes().await().find { it.id == serviceRecordResult.data.typeId }
                serviceRecordSummary = serviceRecordResult.data.toServiceRecordSummary(serviceType?.name ?: "")
            }
            else -> {
                // no op
            }
        }
        // This is set on every resume, even when the fetch failed.
        viewState.deleteVisible = !apiStatus.isReadOnly()
        updateServiceRecordDetails()
    }

    internal fun updateServiceRecordDetails() {
        // If there is no summary, every text field below falls back to defaultDetails, the note is
        // hidden and the document count is 0.
        viewState.serviceDateText = serviceRecordSummary?.serviceDate?.let { DateUtils.getFormattedDateLocalString(it) } ?: defaultDetails
        viewState.serviceTypeText = serviceRecordSummary?.typeName ?: defaultDetails
        // A null cost shows defaultDetails; otherwise the formatted number gets a "$" prefix.
        viewState.costText = serviceRecordSummary?.cost?.let { "$" + w4_2.t(it, 2, 1, true) } ?: defaultDetails
        viewState.servicedBy = serviceRecordSummary?.servicedBy ?: defaultDetails
        // Note and add-note visibility are complementary: notes "abc" show the note and hide the
        // button, while null or "" hide the note and show the button unless the API is read-only.
        viewState.noteVisible = serviceRecordSummary?.notes?.isNotEmpty() ?: false
        viewState.noteText = serviceRecordSummary?.notes ?: ""
        viewState.addNoteButtonVisible = !apiStatus.isReadOnly() && (serviceRecordSummary?.notes?.isEmpty() ?: true)
        viewState.attachedDocumentsSize = serviceRecordSummary?.serviceRecordUploads?.size ?: 0
    }

    /**
     * The dialog's single button captures the converted id and launches deleteRecord, so the
     * delete happens only after the user confirms.
     */
    fun onDeleteRecord() {
        permissionGuard.runIfPermitted(accountPermissions.canPrintLabels()) {
            serviceRecordSummary?.id?.toInt()?.let { serviceRecordId ->
                firebase.logEvent(AnalyticsEvent.ServiceRecordDetails.DeleteTapped)
                sendViewEffect(
                    DialogState(
                        title = resourceProvider.getString(R.string.service_record_delete_record),
                        message = resourceProvider.getString(R.string.service_record_delete_confirm),
                        buttons = listOf(
                            DialogButton(
                                text = resourceProvider.getString(R.string.action_delete),
                                onClick = { deleteRecord(serviceRecordId) },
                            ),
                        ),
                    ),
                )
            }
        }
    }

    fun onClickNote() {
        permissionGuard.runIfPermitted(accountPermissions.canPrintLabels()) {
            if (!apiStatus.isReadOnly()) {
                // EditTapped is logged before the summary check, so it is recorded even when no
                // record has loaded.
                firebase.logEvent(AnalyticsEvent.ServiceRecordDetails.EditTapped)
                serviceRecordSummary?.let { serviceRecordSummary ->
                    sendViewEffect(navigation.serviceRecordEditNote(serviceRecordSummary))
                }
            }
        }
    }

    /**
     * Returns the launched Job so a caller can await or cancel it. Success logs the delete and
     * pops the screen, Error shows the message from the result, and Failure shows a generic delete
     * error.
     */
    internal fun deleteRecord(serviceRecordId: Int): Job = launch {
        sendViewEffect(LoadState.Loading(null))
        val deleteResult = serviceRecords.deleteServiceRecord(serviceRecordId).await()
        sendViewEffect(LoadState.NotLoading)
        when (deleteResult) {
            is Result.Success -> {
                firebase.logEvent(AnalyticsEvent.ServiceRecordDetails.Deleted)
                sendViewEffect(navigation.pop)
            }
            is Result.Error -> sendViewEffect(DialogFactory.errorDialog(resourceProvider, deleteResult.errorMessage))
            is Result.Failure -> {
                sendViewEffect(DialogFactory.errorDialog(resourceProvider, resourceProvider.getString(R.string.service_record_details_error_deleting)))
            }
        }
    }

    fun onClickDetails() {
        permissionGuard.runIfPermitted(accountPermissions.canPrintLabels()) {
            if (!apiStatus.isReadOnly()) {
                firebase.logEvent(AnalyticsEvent.ServiceRecordDetails.EditTapped)
                serviceRecordSummary?.let { serviceRecordSummary ->
                    serviceRecordDetailParams.inventoryItemParams?.let {
                        BundleStore.putBundle(it, InventoryItemViewModel::class.java)
                        sendViewEffect(navigation.serviceRecordEdit(serviceRecordSummary = serviceRecordSummary, serviceRecordDetailParams.inventoryItemParams))
                    }
                }
            }
        }
    }

    override fun onInventoryItemUpdated() {
        // no op
    }

    fun onNavigateBack() {
        sendViewEffect(navigation.pop)
    }

    /**
     * Unlike the edit paths, this has no permission or read-only check.
     */
    fun onAttachedDocumentsClicked() {
        serviceRecordSummary?.let { serviceRecordSummary ->
            sendViewEffect(navigation.serviceRecordUploads(serviceRecordSummary = serviceRecordSummary))
        }
    }

    /**
     * Each property starts at its initial value until updateServiceRecordDetails first assigns it;
     * assignments go through ObservableViewState.
     */
    inner class ServiceRecordDetailsViewStateImpl : ServiceRecordDetailsViewState {
        override var serviceDateText: String by ObservableViewState("")
        override var serviceTypeText: String by ObservableViewState("")
        override var costText: String by ObservableViewState("")
        override var servicedBy: String by ObservableViewState("")
        override var deleteVisible: Boolean by ObservableViewState(false)
        override var noteVisible: Boolean by ObservableViewState(false)
        override var noteText: String by ObservableViewState("")
        override var addNoteButtonVisible: Boolean by ObservableViewState(false)
        override var attachedDocumentsSize: Int by ObservableViewState(0)
    }
}
