/*
 * Inflates layout fragment_tracking_tag_existing_item and passes its search field, item list and
 * empty-state view to the constructor. Callers then reach these views as typed properties instead
 * of looking them up again.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_tracking_tag_existing_item: the search, the items and the empty state. */
class FragmentTrackingTagExistingItemBinding(
    private val rootView: View,
    val searchView: SearchView,
    val recyclerView: RecyclerView,
    val emptyStateView: View,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentTrackingTagExistingItemBinding {
            val root = inflater.inflate(R.layout.fragment_tracking_tag_existing_item, parent, attach)
            // Each id lookup is asserted with !!, so a layout missing any of the three views makes
            // inflate throw instead of returning a partial binding.
            return FragmentTrackingTagExistingItemBinding(
                root, root.findViewById<SearchView>(R.id.searchView)!!, root.findViewById<RecyclerView>(R.id.recyclerView)!!,
                root.findViewById<View>(R.id.emptyStateView)!!,
            )
        }
    }
}
