/*
 * Drives the service record list for one inventory item. On each resume it cancels any earlier
 * fetch, loads the item's records and sets the empty-or-list flags. It then fetches all service
 * types, turns each record into a ServiceRecordSummary and posts the list to
 * serviceRecordsLiveData. The loadingServiceRecords flag and the load job are shared by onResume,
 * onInventoryItemUpdated and loadServiceRecords: while the flag is set, new loads return at once.
 * Fetch errors become dialog effects, and taps on add, back or a record become navigation effects.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord

import analytics.AnalyticsEvent
import analytics.FirebaseLogger
import androidx.lifecycle.ViewModelProvider
import apistatus.ApiStatus
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModel
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import com.ralvalia.onekey.core.util.observable.MutableLiveData2
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.core.NetworkMonitor
import app.core.Result
import coroutines.CoroutineScope2
import alertdialog.DialogFactory
import factory.ViewModelFactoryBase
import guard.PermissionGuard
import guard.PermissionGuardFactory
import onekey.inventory.dao.InventoryItemDao
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import effects.LoadState
import device.monitor.LocationTracker
import nearby.NearbyCache
import notes.InventoryItemNotesRepository
import onekey.data.ServiceType
import onekey.data.servicerecord.ServiceRecord
import rolepermissions.RolePermissions
import servicerecords.ServiceRecordRepository
import servicetypes.ServiceTypeRepository
import time.DateProvider
import toolinfo.ToolInfoCache
import app.uploads.UploadsRepository

class ServiceRecordListViewModel(
    coroutineScope: CoroutineScope2,
    override val navigation: ServiceRecordListNavigation,
    nearbyCache: NearbyCache,
    toolInfoCache: ToolInfoCache,
    override val inventoryItems: InventoryItemDao,
    override val inventoryItemNotes: InventoryItemNotesRepository,
    override val uploads: UploadsRepository,
    private val serviceRecords: ServiceRecordRepository,
    private val serviceTypes: ServiceTypeRepository,
    private val accountPermissions: RolePermissions,
    val apiStatus: ApiStatus,
    network: NetworkMonitor,
    val firebase: FirebaseLogger,
    locationProvider: LocationTracker,
    dateProvider: DateProvider,
    private val resourceProvider: ResourceProvider,
    permissionGuardFactory: PermissionGuardFactory,
    val params: InventoryItemViewModelParams
) : InventoryItemViewModel<ServiceRecordListViewState>(
    coroutineScope,
    nearbyCache,
    toolInfoCache,
    network,
    locationProvider,
    dateProvider,
    params
) {

    /**
     * Supplies this view model; create returns a ViewModelProvider.Factory for the given item
     * parameters.
     */
    interface Source : ViewModelFactoryBase<ServiceRecordListViewModel> {

        fun create(params: InventoryItemViewModelParams): ViewModelProvider.Factory
    }

    /**
     * Created from the factory with this view model passed in; onAddServiceRecord runs its action
     * through it.
     */
    private val permissionGuard: PermissionGuard = permissionGuardFactory.create(this)

    override val viewState = ServiceRecordListViewStateImpl()

    /**
     * Set when a load passes its guards and cleared only by onResume; while it is true, both
     * loadServiceRecords and onInventoryItemUpdated return without fetching.
     */
    var loadingServiceRecords = false

    val serviceRecordsLiveData = MutableLiveData2<List<ServiceRecordSummary>>()

    /**
     * Job of the most recent load that passed the guards, kept so onResume can cancel it.
     */
    private var load: Job? = null

    /**
     * Returns the launched job at once, and the fetch runs inside it. If no inventory item is
     * loaded yet, the coroutine ends without setting the flag or sending any effect.
     */
    internal fun loadServiceRecords(): Job = launch {
        if (loadingServiceRecords) return@launch

        inventoryItem?.let { item ->

            loadingServiceRecords = true
            // Stores this coroutine's own job, so the next onResume cancels this load and not an
            // older one.
            load = coroutineContext.job

            sendViewEffect(LoadState.TextMessage(null))

            // Suspends until the repository answers, and every outcome first clears the progress
            // indicator.
            when (val result = serviceRecords.getServiceRecords(item.id).await()) {

                is Result.Success -> {

                    // A resume that cancelled this load has started a newer one, whose answer is shown.
                    ensureActive()

                    sendViewEffect(LoadState.ProgressMessageType.NONE)

                    // For example, 0 records shows the empty state and hides the list, while 3
                    // records does the reverse; the two flags are always opposite here.
                    viewState.showEmptyState = (result.data.size <= 0)
                    viewState.showServiceRecordList = (result.data.size > 0)

                    // Runs inside the same coroutine, so the list is posted only after the service
                    // types have loaded too.
                    loadServiceTypes(result.data)
                }

                is Result.Error -> {

                    sendViewEffect(LoadState.ProgressMessageType.NONE)

                    // An Error outcome carries its own message, which is passed straight to the
                    // dialog.
                    sendViewEffect(
                        DialogFactory.errorDialog(
                            resourceProvider, result.errorMessage
                        )
                    )
                }

                is Result.Failure -> {

                    sendViewEffect(LoadState.ProgressMessageType.NONE)

                    // A Failure outcome shows a fixed string resource instead of a message from
                    // the result.
                    sendViewEffect(
                        DialogFactory.errorDialog(
                            resources = resourceProvider,
                            message = resourceProvider.getString(R.string.service_records_error_loading),
                        )
                    )
                }
            }
        }
    }

    override fun onInventoryItemUpdated() {
        // Skips while a load is marked in progress, so item updates during a fetch do not start a
        // second one.
        if (loadingServiceRecords) return

        loadServiceRecords()
    }

    override suspend fun onResume() {

        // A read-only API status hides the add button; this is checked again on every resume.
        viewState.showAddButton = !apiStatus.isReadOnly()
        // Cleared first so that the load started below is not rejected by its own guard.
        loadingServiceRecords = false
        load?.cancel() // An earlier fetch answering after this one would show the older records.
        loadServiceRecords()
    }

    fun onAddServiceRecord() {
        // The action runs only if the guard accepts the canPrintLabels result, and the tap is
        // logged to analytics before navigating.
        permissionGuard.check(accountPermissions.canPrintLabels()) {
            firebase.logEvent(AnalyticsEvent.ServiceRecords.AddServiceRecord.TAPPED)
            sendViewEffect(navigation.addServiceRecord(params))
        }
    }

    fun onNavigateBack() {
        sendViewEffect(navigation.pop)
    }

    fun onServiceRecordClicked(serviceRecordSummary: ServiceRecordSummary) {

        // A summary with no id is ignored; otherwise its id is narrowed with toInt for the
        // navigation call.
        serviceRecordSummary.id?.let {
            sendViewEffect(
                navigation.serviceRecordDetails(
                    it.toInt(),
                    serviceRecordSummary.typeName,
                    params
                )
            )
        }
    }

    /*
     * Service Record List
     */

    internal suspend fun loadServiceTypes(serviceRecordsList: List<ServiceRecord>) {
        // Fetches all service types and keys them by id, and if two types share an id, associateBy
        // keeps the last one. Records keep their original order in the posted list.
        serviceTypes.getAll().await().let { typeItems ->
            typeItems.associateBy { it.id }.let { serviceTypesMap ->
                serviceRecordsList.map { serviceRecord ->
                    modelForServiceRecord(serviceRecord, serviceTypesMap)
                }.let { serviceRecordItems ->
                    serviceRecordsLiveData.postValue(serviceRecordItems)
                }
            }
        }
    }

    /**
     * Looks up the record's type in the map: a typeId that is missing, say 7 when only 1 and 2
     * exist, gives an empty typeName and typeId 0.
     */
    internal fun modelForServiceRecord(
        serviceRecord: ServiceRecord,
        serviceTypesMap: Map<Int, ServiceType>
    ): ServiceRecordSummary {

        // A null uploads list stays null; otherwise each upload is converted and collected into a
        // mutable list.
        return ServiceRecordSummary(
            id = serviceRecord.id,
            serviceDate = serviceRecord.serviceDate,
            cost = serviceRecord.cost,
            typeName = serviceTypesMap[serviceRecord.typeId]?.name.orEmpty(),
            typeId = serviceTypesMap[serviceRecord.typeId]?.id ?: 0,
            servicedBy = serviceRecord.servicedBy,
            notes = serviceRecord.notes,
            inventoryItemId = serviceRecord.inventoryItemId,
            serviceRecordUploads = serviceRecord.serviceRecordUploads?.map {
                it.toServiceRecordUploadSummary()
            }?.toMutableList()
        )
    }

    /**
     * Each flag is delegated to ObservableViewState and starts false until a load or resume sets
     * it.
     */
    inner class ServiceRecordListViewStateImpl : ServiceRecordListViewState {

        override var showEmptyState: Boolean
            by ObservableViewState(false)

        override var showServiceRecordList: Boolean
            by ObservableViewState(false)

        override var showAddButton: Boolean
            by ObservableViewState(false)
    }
}
