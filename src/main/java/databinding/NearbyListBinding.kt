/*
 * Inflates nearby_list and binds nine views. These are the custom BluetoothDisabledView,
 * LocationPermissionView and NearbyFilterHeaderView, two LinearLayouts, a search field, an empty
 * text, a swipe-to-refresh layout and a list view. Everything goes to a private constructor, so
 * inflate is the only way to obtain a binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.base.bluetooth.ui.BluetoothDisabledView
import onekey.location.permission.LocationPermissionView
import onekey.nearby.list.NearbyFilterHeaderView

/** The view binding of layout nearby_list, as the build tools would generate it. */
class NearbyListBinding private constructor(
    private val rootView: View,
    val bluetoothDisabledView: BluetoothDisabledView,
    val nearbyContent: LinearLayout,
    val locationPermissionView: LocationPermissionView,
    val locationGrantedContainer: LinearLayout,
    val nearbyFilterHeader: NearbyFilterHeaderView,
    val svNearbySearch: SearchView,
    val tvNearbyEmpty: TextView,
    val srlNearbyTools: SwipeRefreshLayout,
    val lvNearbyTools: ListView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NearbyListBinding {
            // findViewById searches the whole tree below root, so views nested inside the
            // containers are found as well.
            val root = inflater.inflate(R.layout.nearby_list, parent, attachToParent)
            // nearbyContent and locationGrantedContainer are both LinearLayouts, so their argument
            // order must match the constructor; the compiler would accept them swapped. Any
            // missing id throws through !!.
            return NearbyListBinding(root, root.findViewById(R.id.bluetoothDisabledView)!!, root.findViewById(R.id.nearbyContent)!!,
                root.findViewById(R.id.locationPermissionView)!!, root.findViewById(R.id.locationGrantedContainer)!!,
                root.findViewById(R.id.nearbyFilterHeader)!!, root.findViewById(R.id.svNearbySearch)!!, root.findViewById(R.id.tvNearbyEmpty)!!,
                root.findViewById(R.id.srlNearbyTools)!!, root.findViewById(R.id.lvNearbyTools)!!)
        }
    }
}
