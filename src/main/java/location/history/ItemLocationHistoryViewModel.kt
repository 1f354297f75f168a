/*
 * Backs the location history screen for a single item by keeping a ViewState of observable fields
 * that the screen reads. Three shared flows feed that state: network changes toggle the list and
 * the empty state, each emitted history list drives the empty state and the return-to-top control,
 * and each device list change refreshes selectedLocation and restarts CameraFilter. onResume shows
 * the education effect at most once, reloads the history and then refocuses the camera.
 * connectWithLegacy either shows a blocking dialog or logs an event and sends a navigation effect.
 */
package location.history

import app.coroutines.CoroutineScope2
import app.viewmodel.ActivityAwareViewModel
import app.bluetooth.BluetoothDependencies
import app.core.AppVersion
import app.core.NetworkMonitor
import app.device.Device
import app.device.DeviceStore
import app.education.EducationSettings
import app.education.shouldShowLocationHistoryEducation
import app.featureflags.FeatureFlags
import app.location.LocationSettings
import app.modecontrol.NearbyDeviceRepository
import app.state.LoadState
import app.store.AppStoreStrings
import app.support.AppUtils
import app.sync.HrFeatureBinding
import app.util2.Utils
import app.viewmodel.ViewModelFactoryBase
import alertdialog.DialogButton
import alertdialog.DialogState
import bridge.SessionMode
import com.google.android.gms.maps.GoogleMap
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.ToolFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import events.MapRepository
import firebase.FirebaseEvent
import firebase.FirebaseEventType
import firebase.FirebaseLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import location.history.repository.LocationHistoryItem
import location.history.repository.LocationHistoryRepository
import onekey.inventory.dao.InventoryItemDao
import onekey.location.history.ItemLocationHistoryParams
import com.ralvalia.onekey.core.R as StringR
import com.ralvalia.onekey.core.R as DesignSystemR

class ItemLocationHistoryViewModel @AssistedInject constructor(
    val viewModelScope: CoroutineScope2,
    val preferences: EducationSettings,
    val deviceRepository: DeviceRepository,
    val locationHistoryRepository: LocationHistoryRepository,
    val navigator: FeatureFlags,
    val connectionHandler: AppVersion,
    val toolFactory: ToolFactory,
    val resourceProvider: ResourceProvider,
    val locationRepository: NearbyDeviceRepository,
    val historyTracker: LocationSettings,
    val connectionRepository: HrFeatureBinding,
    val mapRepository: MapRepository,
    val eventSender: BluetoothDependencies,
    val eventLogger: FirebaseLogger,
    val tickRepository: InventoryItemDao,
    deviceStore: DeviceStore,
    networkMonitor: NetworkMonitor,
    @Assisted private val params: ItemLocationHistoryParams,
    val sharedState: AppStoreStrings,
) : ActivityAwareViewModel<ItemLocationHistoryViewModel.ViewState>(viewModelScope) {
    override val viewState = ViewState()

    /**
     * Both flags follow connectivity directly: when connected, the list shows and the empty state
     * hides, and when offline the reverse holds.
     */
    private val networkStateFlow = networkMonitor.states()
        .onEach { state ->
            viewState.apply {
                locationHistoryVisible = state.connected
                locationHistoryEmptyStateVisible = !state.connected
            }
        }
        .shareInScope(this)

    private val locationHistoryState: MutableStateFlow<List<LocationHistoryItem>?> = locationHistoryRepository.historyState
    /**
     * A null value means nothing has loaded yet, so it is skipped. The loading indicator is hidden
     * only once a real list arrives.
     */
    private val locationHistorySummaryFlow = locationHistoryState.onEach { locationHistory ->
        locationHistory?.let { locationHistorySummaryState ->
            if (locationHistorySummaryState.isEmpty()) {
                sendViewEffect(LoadState.ProgressMessageType.Hidden)
                viewState.apply {
                    // This is always true inside the empty branch, so the empty state is shown.
                    locationHistoryEmptyStateVisible = locationHistorySummaryState.isEmpty()
                    locationHistoryVisible = false
                    selectEntryReturnToTopVisible = false
                }
            }
            else {
                sendViewEffect(LoadState.ProgressMessageType.Hidden)
                // Return-to-top needs somewhere to return from: two entries give true, a single
                // entry gives false. locationHistoryVisible is left as the network flow set it.
                viewState.selectEntryReturnToTopVisible = locationHistorySummaryState.size > 1
            }
        }
    }.shareInScope(viewModelScope)

    // Tracks the device of this item and refreshes the map whenever the device list changes.
    private val mapLocationFlow = deviceStore.devices
        .map { devices ->
            selectedLocation = devices[params.e]
            // The camera work runs in its own coroutine, so collecting device lists never waits
            // for it. It starts only when the lookup found a device.
            viewModelScope.launch {
                selectedLocation?.let { CameraFilter(viewModel = this@ItemLocationHistoryViewModel) }
            }
            // Emitting Unit makes this flow a change trigger rather than a data source.
            Unit
        }
        .shareInScope(viewModelScope)

    /**
     * Set by mapLocationFlow and read again in onResume to refocus the camera after the history
     * reloads.
     */
    var selectedLocation: Device? = null
    private var legacyConnected = false

    fun showErrorDialog() {
        sendViewEffect(
            DialogState(
                title = resourceProvider.getString(StringR.string.bluetooth_system_network_failure_headline),
                body = resourceProvider.getString(StringR.string.bluetooth_item_connection_description_failure),
                buttons = Utils.singletonListOf(
                    DialogButton(text = resourceProvider.getString(StringR.string.alert_dialog_ok_button))
                )
            )
        )
    }

    private suspend fun isConnected(): Boolean {
        // Without that identifier there is no relation to query, so the answer is false.
        val mpbid = params.e ?: return false
        // The safe-call chain turns a missing relation or a missing value into false; only an
        // explicit true counts as connected.
        return connectionRepository.getEvnoRel(mpbid)?.connected?.value == true
    }

    /**
     * Hides every map type option and clears the selection flag together, so no single option
     * stays visible on its own.
     */
    private fun resetFlags() {
        viewState.hybridMapTypeVisible = false
        viewState.mapTypeSelected = false
        viewState.standardMapTypeVisible = false
        viewState.satelliteMapTypeVisible = false
    }

    fun setSelectedItem(item: LocationHistoryItem) {
        // With no loaded list this does nothing. indexOf gives -1 for an item not in the list,
        // which matches the "no selection" start value of selectedPosition.
        locationHistoryState.value?.let { locationHistory ->
            viewState.selectedPosition = locationHistory.indexOf(item)
        }
    }

    fun showMessageDialog() {
        // Any loading indicator is hidden first so it cannot stay on screen behind the dialog.
        sendViewEffect(LoadState.ProgressMessageType.Hidden)
        // cancelable = false means the dialog closes only through its OK button.
        sendViewEffect(
            DialogState(
                title = resourceProvider.getString(StringR.string.connect_item_dialog_connected_title),
                body = resourceProvider.getString(StringR.string.location_history_cannot_navigate_request),
                buttons = Utils.singletonListOf(
                    DialogButton(text = resourceProvider.getString(StringR.string.alert_dialog_ok_button))
                ),
                cancelable = false
            )
        )
    }

    suspend fun updateLocationHistory() {
        // Shows the loading message before the request starts.
        sendViewEffect(LoadState.TextMessage(null))
        // join() suspends until the load job ends, so the indicator below is hidden only after
        // loading finishes.
        locationHistoryRepository.loadLocationHistory(
            mpbid = params.d,
            tagMpbidAtComponentIndex0 = params.e,
            range = params.c
        ).join()
        sendViewEffect(LoadState.ProgressMessageType.Hidden)
    }

    fun updateLowAccuracy(distance: Double) {
        // The check is strictly greater than 100, so exactly 100 hides the button and 100.5 shows
        // it.
        viewState.lowAccuracyButtonVisible = distance > 100
    }

    @AssistedFactory
    interface ViewModelFactory : ViewModelFactoryBase<ItemLocationHistoryViewModel> {
        /**
         * Only params comes from the caller; every other constructor argument is injected.
         */
        fun create(params: ItemLocationHistoryParams): ItemLocationHistoryViewModel
    }

    /**
     * It is an inner class so its initial values can read params from the enclosing view model.
     */
    inner class ViewState : ItemLocationHistoryViewState {
        override var hybridMapTypeVisible by observable(false)
        override var itemDescription: String? by observable(params.y)
        /**
         * isNullOrEmpty hides the description for both null and "", so no blank row is shown.
         */
        override var itemDescriptionVisible by observable(!params.y.isNullOrEmpty())
        override var itemSerialNumber: String? by observable(params.x)
        override var itemSerialNumberVisible by observable(!params.x.isNullOrEmpty())
        override var findTextVisible by observable(false)
        override var findItemAlpha: Float? by observable((null))
        override var locationHistoryVisible by observable(false)
        override var locationHistoryEmptyStateVisible by observable(false)
        override var lowAccuracyButtonVisible by observable(false)
        override var mapType: Int by observable(GoogleMap.MAP_TYPE_NORMAL)
        override var mapTypeSelected by observable(false)
        override var satelliteMapTypeVisible by observable(false)
        override var standardMapTypeVisible by observable(false)
        override var selectEntryReturnToTopVisible by observable(false)
        override var selectedMapTypeResId by observable(DesignSystemR.drawable.ic_location_hybrid_32)
        /**
         * -1 means no entry is selected, the same value setSelectedItem stores for an unknown
         * item.
         */
        override var selectedPosition by observable(-1)
    }

    override suspend fun onResume() {
        super.onResume()
        if (preferences.shouldShowLocationHistoryEducation) {
            // The flag is cleared before the effect is sent, so the education shows only on the
            // first resume.
            preferences.shouldShowLocationHistoryEducation = false
            sendViewEffect(deviceRepository.connectEffect())
        }

        // Runs on every resume and suspends until the history has loaded, so the camera refocus
        // below starts afterwards.
        updateLocationHistory()
        viewModelScope.launch {
            selectedLocation?.let { CameraFilter(viewModel = this@ItemLocationHistoryViewModel) }
        }
    }

    // Falls back to a message dialog when no active tool is available for the device.
    internal suspend fun connectWithLegacy(location: Device) {
        val nearbyDevicePair = locationRepository.activeToolFor(location, SessionMode.FOREGROUND)
        if (nearbyDevicePair == null) {
            showMessageDialog()
        }
        else {
            // Both the item lookup and the image can be missing, and then imageUrl is null.
            val inventoryItem = tickRepository.getItemById(params.d)
            val itemImageUrl = inventoryItem?.tick?.asString()
            sendViewEffect(LoadState.ProgressMessageType.Hidden)
            eventLogger.logEvent(
                FirebaseEvent(
                    eventType = FirebaseEventType.LocationHistory,
                    textField = AppUtils.getTextField(location),
                    imageUrl = itemImageUrl,
                )
            )
            // relaunch = true is passed along with the device's own mpbid rather than a value from
            // params.
            viewEffects.send(deviceRepository.getNavigationEffect(mpbid = location.mpbid(), relaunch = true))
        }
    }
}
