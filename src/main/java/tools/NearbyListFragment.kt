package tools

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import app.support.AppUtils
import app.util4.BaseBindingFragment
import databinding.NearbyListBinding
import devices.Device
import devices.DeviceSource
import devices.NearbyFilterType
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import nearby.scan.NearbyDeviceFilter
import observers.StatusBinder
import onekey.data.primitive.Mpbid

/**
 * The nearby list, the nearby activity's first screen: the devices that the app sees nearby and that the
 * nearby filter lets through (all kinds), by their names, or its empty state while it shows none.
 */
class NearbyListFragment(
    private val devices: DeviceSource,
    private val filter: NearbyDeviceFilter,
) : BaseBindingFragment<NearbyListBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        NearbyListBinding.inflate(inflater, parent, attachToRoot)

    /** Before the first scan result the app sees no tool. */
    override fun NearbyListBinding.addViewListeners() {
        viewLifecycleOwner.lifecycleScope.launch {
            devices.localDevices.onStart { emit(emptyMap()) }.collect { showTools(it) }
        }
    }

    private fun NearbyListBinding.showTools(seen: Map<Mpbid, Device>) {
        val shown = filter.filterDevices(ArrayList(seen.values), NearbyFilterType.ALL_DEVICES, null).toSet()
        val names = seen.filterValues { it in shown }.map { (mpbid, device) -> AppUtils.getDisplayName(device) ?: mpbid.hexValue }
        StatusBinder.setVisible(tvNearbyEmpty, names.isEmpty())
        StatusBinder.setVisible(lvNearbyTools, names.isNotEmpty())
        lvNearbyTools.adapter = ArrayAdapter(root.context, android.R.layout.simple_list_item_1, names)
    }
}
