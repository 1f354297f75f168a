/*
 * Inflates the item_status layout and checks that its image and three text views exist before
 * wrapping the root in an ItemStatusBinding. No view listeners are added. If a view is absent, it
 * throws with the resource name of the first missing id.
 */
package app.ui.binding

import app.util4.BaseBindingFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import databinding.ItemStatusBinding

class ItemStatusBindingFactory : BaseBindingFragment<ItemStatusBinding>() {
    override fun ItemStatusBinding.addViewListeners() {
        // no-op
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ItemStatusBinding {
        // Inflating with attach set to false, then adding manually, keeps the returned view as the
        // layout root rather than the container.
        val layout = inflater.inflate(R.layout.item_status, container, false)
        if (attachToParent) {
            // When attaching is requested, the container must be non-null, or the !! throws.
            container!!.addView(layout)
        }
        // Every required child view must exist; otherwise the first missing id is reported
        var missingId = R.id.scroll_dialog_image
        if (ViewBindings.findChildViewById<ImageView>(layout, R.id.scroll_dialog_image) != null) {
            missingId = R.id.dialog_description
            if (ViewBindings.findChildViewById<TextView>(layout, R.id.dialog_description) != null) {
                missingId = R.id.dialog_message
                if (ViewBindings.findChildViewById<TextView>(layout, R.id.dialog_message) != null) {
                    missingId = R.id.inventoryLoadLabel
                    if (ViewBindings.findChildViewById<TextView>(layout, R.id.inventoryLoadLabel) != null) {
                        // The cast requires the layout root to be a ConstraintLayout; any other
                        // root type throws ClassCastException.
                        return ItemStatusBinding(layout as ConstraintLayout)
                    }
                }
            }
        }
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
