/*
 * Inflates add_nearby_tool_list and exposes its Bluetooth-disabled view, its location-permission
 * view, the two FrameLayout containers beside them and the RecyclerView of nearby devices. The
 * constructor is private, so inflate is the only way to build this binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.base.bluetooth.ui.BluetoothDisabledView
import onekey.location.permission.LocationPermissionView

/** The view binding of layout add_nearby_tool_list, as the build tools would generate it. */
class AddNearbyToolListBinding private constructor(
    private val rootView: View,
    val bluetoothDisabledView: BluetoothDisabledView,
    val bluetoothEnabledContainer: FrameLayout,
    val locationPermissionView: LocationPermissionView,
    val locationGrantedContainer: FrameLayout,
    val rvNearbyDevices: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AddNearbyToolListBinding {
            val root = inflater.inflate(R.layout.add_nearby_tool_list, parent, attachToParent)
            // The arguments follow the constructor's order, and each view's type is inferred from
            // its parameter. Any missing id throws a NullPointerException through !! before the
            // binding is built.
            return AddNearbyToolListBinding(root, root.findViewById(R.id.bluetoothDisabledView)!!, root.findViewById(R.id.bluetoothEnabledContainer)!!,
                root.findViewById(R.id.locationPermissionView)!!, root.findViewById(R.id.locationGrantedContainer)!!, root.findViewById(R.id.rvNearbyDevices)!!)
        }
    }
}
