package tools

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import app.util4.BaseBindingFragment
import databinding.NearbyListBinding
import devices.DeviceSource
import devices.TrackedDevice
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import observers.StatusBinder
import onekey.data.primitive.Mpbid

/**
 * The nearby list, the nearby activity's first screen: the tools that the app sees nearby, by their id,
 * or its empty state while it sees none.
 */
class NearbyListFragment(private val devices: DeviceSource) : BaseBindingFragment<NearbyListBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        NearbyListBinding.inflate(inflater, parent, attachToRoot)

    /** Before the first scan result the app sees no tool. */
    override fun NearbyListBinding.addViewListeners() {
        viewLifecycleOwner.lifecycleScope.launch {
            devices.localDevices.onStart { emit(emptyMap()) }.collect { showTools(it) }
        }
    }

    private fun NearbyListBinding.showTools(seen: Map<Mpbid, TrackedDevice>) {
        StatusBinder.setVisible(tvNearbyEmpty, seen.isEmpty())
        StatusBinder.setVisible(lvNearbyTools, seen.isNotEmpty())
        lvNearbyTools.adapter = ArrayAdapter(root.context, android.R.layout.simple_list_item_1, seen.keys.map { it.hexValue })
    }
}
