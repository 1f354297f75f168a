package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout nearby_filter_header (a merge into its parent), as the build tools would generate it. */
class NearbyFilterHeaderBinding private constructor(
    private val rootView: ViewGroup,
    val oneKey: Button,
    val trackers: Button,
    val all: Button,
) : ViewBinding {

    override fun getRoot(): ViewGroup = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): NearbyFilterHeaderBinding {
            inflater.inflate(R.layout.nearby_filter_header, parent)
            return NearbyFilterHeaderBinding(parent, parent.findViewById(R.id.oneKey)!!, parent.findViewById(R.id.trackers)!!, parent.findViewById(R.id.all)!!)
        }
    }
}
