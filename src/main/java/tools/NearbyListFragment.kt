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
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.location.permission.LocationPermissionScreen
import app.location.permission.LocationPermissionScreenDelegate.LocationPermissionDelegateFactory
import devices.Device
import events.ToolDetailsSource
import effects.ViewEffect
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import nearby.list.DeviceLoader
import nearby.list.FilterTypeHandler
import nearby.list.NearbyConnectionComponent
import nearby.list.NearbyListViewModel
import nearby.list.RefreshAction
import nearby.list.SearchQueryListener
import observers.StatusBinder

/**
 * The nearby list, the nearby activity's first screen: the devices that the app sees nearby and that the
 * nearby filter lets through, of the kind that its filter header (`NearbyFilterHeaderView`) picks (all, at first) and
 * with the text that its search asks for, by their names, or its empty state while it shows none; pulled down, it
 * loads again ([RefreshAction]). A tapped tool is connected to ([NearbyConnectionComponent]), and its screen opens.
 * While location isn't allowed, the location permission's view stands in the list's place
 * ([LocationPermissionDelegateFactory]); where it is allowed, the Bluetooth-disabled view stands in its place while
 * Bluetooth is off ([BluetoothScreenFactory]).
 */
class NearbyListFragment(
    dependencies: NearbyListViewModel.Dependencies,
    permissionFactory: LocationPermissionDelegateFactory,
    bluetoothFactory: BluetoothScreenFactory,
    toolDetailsSource: ToolDetailsSource,
) : BaseBindingFragment<NearbyListBinding>(), BluetoothDisabledScreen, LocationPermissionScreen {

    /** What connecting to a tool shows: the progress, the connected tool's screen, or why it failed. */
    private val connectionEffects = Channel<ViewEffect>(Channel.UNLIMITED)
    private val connection = dependencies.connections(connectionEffects)

    /** The devices that the list shows, in its order. */
    private var shown: List<Device> = emptyList()

    init {
        permissionFactory.createForFragment(this)
        bluetoothFactory.attachTo(this)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        NearbyListBinding.inflate(inflater, parent, attachToRoot)

    val viewModel: NearbyListViewModel by viewModels {
        viewModelFactory { initializer { NearbyListViewModel(DeviceLoader(toolDetailsSource, dependencies.filter)) } }
    }

    /** Before the first scan result the app sees no tool. */
    override fun NearbyListBinding.addViewListeners() {
        // The header shows the kind that the view model keeps, also on a view made again (a configuration change).
        nearbyFilterHeader.currentNearbyFilterType = viewModel.filterTypes.value
        nearbyFilterHeader.updateSelection()
        nearbyFilterHeader.changeListener = FilterTypeHandler(this@NearbyListFragment)
        svNearbySearch.setOnQueryTextListener(SearchQueryListener(this@NearbyListFragment))
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.devices.collect { showTools(it) }
        }
        srlNearbyTools.setOnRefreshListener {
            RefreshAction(viewModel)()
            srlNearbyTools.isRefreshing = false
        }
        // A tapped tool is connected to, and its screen opens.
        lvNearbyTools.setOnItemClickListener { _, _, position, _ ->
            shown.getOrNull(position)?.let { device -> coroutineScope.launch { connection.connectToNearbyDevice(device, swipe = false) } }
        }
        viewLifecycleOwner.lifecycleScope.launch { for (effect in connectionEffects) onNewViewEffect(effect) }
    }

    /** The nearby activity's toolbar stands above the list, as above the list of tools to add. */
    override val appBarVisible get() = false

    override fun onBluetoothDisabledBackPressed() = requireActivity().onBackPressedDispatcher.onBackPressed()

    /** With Bluetooth on, the list follows the scan as it is. */
    override fun onBluetoothPermissionGranted() {}

    override fun bluetoothEnabledContainer(): View? = newBinding?.nearbyContent

    override fun bluetoothDisabledView() = newBinding?.bluetoothDisabledView

    /** The nearby list asks for no location in the background. */
    override val forTracking get() = false

    override fun onLocationPermissionBackPressed() = requireActivity().onBackPressedDispatcher.onBackPressed()

    override fun locationPermissionView() = newBinding?.locationPermissionView

    override fun locationGrantedContainer(): View? = newBinding?.locationGrantedContainer

    /** With location allowed, the list follows the scan as it is. */
    override fun onLocationPermissionGranted() {}

    private fun NearbyListBinding.showTools(devices: List<Device>) {
        shown = devices
        val names = devices.map { device -> AppUtils.getDisplayName(device) ?: device.mpbid.hexValue }
        StatusBinder.setVisible(tvNearbyEmpty, names.isEmpty())
        StatusBinder.setVisible(lvNearbyTools, names.isNotEmpty())
        lvNearbyTools.adapter = ArrayAdapter(root.context, android.R.layout.simple_list_item_1, names)
    }
}
