/*
 * Inflates the item_status_compact layout and checks that its image and two text views exist
 * before wrapping the root in an ItemStatusCompactBinding. Unlike the full layout, there is no
 * dialog_message check. No view listeners are added, and a missing view throws with its resource
 * name.
 */
package app.ui.binding

import app.util4.BaseBindingFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import databinding.ItemStatusCompactBinding

class ItemStatusCompactBindingFactory : BaseBindingFragment<ItemStatusCompactBinding>() {
    override fun ItemStatusCompactBinding.addViewListeners() {
        // no-op
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ItemStatusCompactBinding {
        // Inflating unattached and adding by hand keeps the returned view as the layout root, not
        // the container.
        val layout = inflater.inflate(R.layout.item_status_compact, container, false)
        if (attachToParent) {
            // Attaching needs a non-null container; otherwise the !! throws.
            container!!.addView(layout)
        }
        // Every required child view must exist; otherwise the first missing id is reported
        var missingId = R.id.scroll_dialog_image
        if (ViewBindings.findChildViewById<ImageView>(layout, R.id.scroll_dialog_image) != null) {
            missingId = R.id.dialog_description
            if (ViewBindings.findChildViewById<TextView>(layout, R.id.dialog_description) != null) {
                missingId = R.id.inventoryLoadLabel
                if (ViewBindings.findChildViewById<TextView>(layout, R.id.inventoryLoadLabel) != null) {
                    // The root must be a ConstraintLayout, or this cast throws.
                    return ItemStatusCompactBinding(layout as ConstraintLayout)
                }
            }
        }
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
