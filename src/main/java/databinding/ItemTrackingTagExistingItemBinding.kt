/*
 * Inflates one item_tracking_tag_existing_item row and passes its picture, three text views and
 * select button to the constructor. The constructor is public, so it also accepts views found by
 * other means.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout item_tracking_tag_existing_item: an item's picture, name, number, status and select. */
class ItemTrackingTagExistingItemBinding(
    private val rootView: View,
    val ivTool: ImageView,
    val tvName: TextView,
    val tvNumber: TextView,
    val tvStatus: TextView,
    val btnSelect: Button,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemTrackingTagExistingItemBinding {
            val root = inflater.inflate(R.layout.item_tracking_tag_existing_item, parent, attach)
            // The explicit type arguments fix each lookup's view type. The three TextViews still
            // depend on argument order, and any missing id throws through !! before a binding
            // exists.
            return ItemTrackingTagExistingItemBinding(
                root, root.findViewById<ImageView>(R.id.ivTool)!!, root.findViewById<TextView>(R.id.tvName)!!,
                root.findViewById<TextView>(R.id.tvNumber)!!, root.findViewById<TextView>(R.id.tvStatus)!!,
                root.findViewById<Button>(R.id.btnSelect)!!,
            )
        }
    }
}
