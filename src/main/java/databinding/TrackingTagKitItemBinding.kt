package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout tracking_tag_kit_item: a kit item's picture, title, subtitle, more icon and badge. */
class TrackingTagKitItemBinding(
    private val rootView: View,
    val ivTool: ImageView,
    val tvTitle: TextView,
    val tvSubtitle: TextView,
    val ivMore: ImageView,
    val badge: View,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /** A row for [parent], not yet attached to it. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): TrackingTagKitItemBinding {
            val root = inflater.inflate(R.layout.tracking_tag_kit_item, parent, false)
            return TrackingTagKitItemBinding(
                root, root.findViewById(R.id.ivTool)!!, root.findViewById(R.id.tvTitle)!!,
                root.findViewById(R.id.tvSubtitle)!!, root.findViewById(R.id.ivMore)!!, root.findViewById(R.id.badge)!!,
            )
        }
    }
}
