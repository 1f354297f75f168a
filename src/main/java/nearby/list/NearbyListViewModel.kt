package nearby.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import devices.Device
import devices.DeviceSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import nearby.scan.NearbyDeviceFilter
import kotlin.coroutines.CoroutineContext
import effects.ViewEffect

/**
 * The nearby list's choices: the kind of devices that its filter header picks ([FilterTypeHandler]) and the text that
 * its search asks for ([SearchQueryListener]); the list ([devices]) shows what the last published load request
 * ([publish]) gives: the devices nearby that the nearby filter lets through for both. Each change of either loads
 * the list again ([RefreshAction]), as the list's refresh does. Its work runs in the view model's scope.
 */
class NearbyListViewModel(val deviceLoader: DeviceLoader) : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext get() = viewModelScope.coroutineContext

    /** What the nearby list and its view model are made with: the nearby filter and the connection to a tapped tool. */
    class Dependencies(
        val filter: NearbyDeviceFilter,
        val connections: (Channel<ViewEffect>) -> NearbyConnectionComponent,
    )

    /** The kind of devices shown: all, at first. */
    val filterTypes = MutableStateFlow(NearbyFilterType.ALL)
    var filterType: NearbyFilterType by filterTypes::value

    /** The text that a shown device's name or text field holds (any case); none at first, which shows all. */
    val searchQuery = MutableStateFlow<String?>(null)

    /** The search as it is typed. */
    suspend fun updateSearchQuery(query: String) = searchQuery.emit(query)

    /** The search as it is sent: the same text. */
    suspend fun submitSearchQuery(query: String) = searchQuery.emit(query)

    /** The filter that the list applies: the kind and the search text. */
    val filterState = FilterState()

    inner class FilterState {
        fun current() = NearbyFilter(filterTypes.value, searchQuery.value)
    }

    private val requests = MutableStateFlow<Flow<List<Device>>?>(null)

    /** The devices that the list shows, in their order, from the last published load request. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val devices: Flow<List<Device>> = requests.filterNotNull().flatMapLatest { it }

    /** The list shows what [loadRequest] gives from now on. */
    fun publish(loadRequest: Flow<List<Device>>) {
        requests.value = loadRequest
    }

    init {
        combine(filterTypes, searchQuery) { _, _ -> }.onEach { RefreshAction(this)() }.launchIn(this)
    }
}

/** The kind of devices and the search text that the nearby list is filtered by. */
data class NearbyFilter(val type: NearbyFilterType, val query: String?)

/** Loads the devices nearby that the nearby filter lets through for a [NearbyFilter], as the scan sees them. */
class DeviceLoader(private val source: DeviceSource, private val filter: NearbyDeviceFilter) {
    fun load(nearbyFilter: NearbyFilter): Flow<List<Device>> = source.localDevices.onStart { emit(emptyMap()) }.map { seen ->
        val shown = filter.filterDevices(ArrayList(seen.values), nearbyFilter.type.deviceFilter(), nearbyFilter.query).toSet()
        seen.values.filter { it in shown }
    }

    /** The header's choice as the nearby filter's kind: the ONE-KEY tools, the equipment trackers (ticks), or all. */
    private fun NearbyFilterType.deviceFilter() = when (this) {
        NearbyFilterType.ALL -> devices.NearbyFilterType.ALL_DEVICES
        NearbyFilterType.ONE_KEY -> devices.NearbyFilterType.ALL_TOOLS
        NearbyFilterType.EQUIPMENT_TRACKER -> devices.NearbyFilterType.TICK
    }
}
