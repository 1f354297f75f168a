package tools

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.bluetooth2.BluetoothDisabledScreen
import app.bluetooth2.BluetoothDisabledScreenDelegate.BluetoothScreenFactory
import app.support.AppUtils
import app.util4.BaseBindingFragment
import databinding.NearbyListBinding
import devices.Device
import devices.DeviceSource
import devices.NearbyFilterType
import effects.ViewEffect
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import nearby.list.FilterTypeHandler
import nearby.list.NearbyConnectionComponent
import nearby.list.NearbyListViewModel
import nearby.list.SearchQueryListener
import nearby.scan.NearbyDeviceFilter
import observers.StatusBinder
import onekey.data.primitive.Mpbid
import nearbymodel.NearbyFilterType as HeaderFilterType

/**
 * The nearby list, the nearby activity's first screen: the devices that the app sees nearby and that the
 * nearby filter lets through, of the kind that its filter header (`NearbyFilterHeaderView`) picks (all, at first) and
 * with the text that its search asks for, by their names, or its empty state while it shows none. A tapped tool is
 * connected to ([NearbyConnectionComponent]), and its screen opens. Where location is
 * allowed, the Bluetooth-disabled view stands in its place while Bluetooth is off ([BluetoothScreenFactory]).
 */
class NearbyListFragment(
    private val devices: DeviceSource,
    private val filter: NearbyDeviceFilter,
    bluetoothFactory: BluetoothScreenFactory,
    connections: (Channel<ViewEffect>) -> NearbyConnectionComponent,
) : BaseBindingFragment<NearbyListBinding>(), BluetoothDisabledScreen {

    /** What connecting to a tool shows: the progress, the connected tool's screen, or why it failed. */
    private val connectionEffects = Channel<ViewEffect>(Channel.UNLIMITED)
    private val connection = connections(connectionEffects)

    /** The devices that the list shows, in its order. */
    private var shown: List<Device> = emptyList()

    init {
        bluetoothFactory.attachTo(this)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        NearbyListBinding.inflate(inflater, parent, attachToRoot)

    val viewModel: NearbyListViewModel by viewModels()

    /** Before the first scan result the app sees no tool. */
    override fun NearbyListBinding.addViewListeners() {
        // The header shows the kind that the view model keeps, also on a view made again (a configuration change).
        nearbyFilterHeader.currentNearbyFilterType = viewModel.filterTypes.value
        nearbyFilterHeader.updateSelection()
        nearbyFilterHeader.changeListener = FilterTypeHandler(this@NearbyListFragment)
        svNearbySearch.setOnQueryTextListener(SearchQueryListener(this@NearbyListFragment))
        viewLifecycleOwner.lifecycleScope.launch {
            combine(devices.localDevices.onStart { emit(emptyMap()) }, viewModel.filterTypes, viewModel.searchQuery) { seen, type, query ->
                showTools(seen, type, query)
            }.collect {}
        }
        // A tapped tool is connected to, and its screen opens.
        lvNearbyTools.setOnItemClickListener { _, _, position, _ ->
            shown.getOrNull(position)?.let { device -> coroutineScope.launch { connection.connectToNearbyDevice(device, swipe = false) } }
        }
        viewLifecycleOwner.lifecycleScope.launch { for (effect in connectionEffects) onNewViewEffect(effect) }
    }

    /** The nearby activity's toolbar stands above the list, as above the waiting AddNearbyToolListFragment. */
    override val appBarVisible get() = false

    override fun onBluetoothDisabledBackPressed() = requireActivity().onBackPressedDispatcher.onBackPressed()

    /** With Bluetooth on, the list follows the scan as it is. */
    override fun onBluetoothPermissionGranted() {}

    override fun bluetoothEnabledContainer(): View? = newBinding?.nearbyContent

    override fun bluetoothDisabledView() = newBinding?.bluetoothDisabledView

    /** The header's choice as the nearby filter's kind: the ONE-KEY tools, the equipment trackers (ticks), or all. */
    private fun HeaderFilterType.deviceFilter() = when (this) {
        HeaderFilterType.ALL -> NearbyFilterType.ALL_DEVICES
        HeaderFilterType.ONE_KEY -> NearbyFilterType.ALL_TOOLS
        HeaderFilterType.EQUIPMENT_TRACKER -> NearbyFilterType.TICK
    }

    private fun NearbyListBinding.showTools(seen: Map<Mpbid, Device>, type: HeaderFilterType, query: String?) {
        val shown = filter.filterDevices(ArrayList(seen.values), type.deviceFilter(), query).toSet()
        this@NearbyListFragment.shown = seen.values.filter { it in shown }
        val names = seen.filterValues { it in shown }.map { (mpbid, device) -> AppUtils.getDisplayName(device) ?: mpbid.hexValue }
        StatusBinder.setVisible(tvNearbyEmpty, names.isEmpty())
        StatusBinder.setVisible(lvNearbyTools, names.isNotEmpty())
        lvNearbyTools.adapter = ArrayAdapter(root.context, android.R.layout.simple_list_item_1, names)
    }
}
