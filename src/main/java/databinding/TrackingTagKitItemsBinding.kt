/*
 * Holds the tracking_tag_kit_items root and its RecyclerView, found once when inflate builds the
 * tree.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout tracking_tag_kit_items: the list of a kit's items. */
class TrackingTagKitItemsBinding(private val rootView: View, val recyclerView: RecyclerView) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TrackingTagKitItemsBinding {
            // Inflating detached and then calling addView keeps root as the layout's own view even
            // when attach is true. A null parent leaves it detached.
            val root = inflater.inflate(R.layout.tracking_tag_kit_items, parent, false)
            if (attach) parent?.addView(root)
            return TrackingTagKitItemsBinding(root, root.findViewById(R.id.recyclerView)!!)
        }
    }
}
