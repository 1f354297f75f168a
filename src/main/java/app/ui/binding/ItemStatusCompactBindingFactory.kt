package app.ui.binding

import app.util4.BaseBindingFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import databinding.ItemStatusCompactBinding

/**
 * Same checks as ItemStatusBindingFactory, but for item_status_compact, which needs only three of
 * those views.
 */
class ItemStatusCompactBindingFactory : BaseBindingFragment<ItemStatusCompactBinding>() {
    override fun ItemStatusCompactBinding.addViewListeners() {
        // no-op
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ItemStatusCompactBinding {
        // Inflated detached and added by hand; attachToParent needs a non-null container.
        val layout = inflater.inflate(R.layout.item_status_compact, container, false)
        if (attachToParent) {
            container!!.addView(layout)
        }
        // Every required child view must exist; otherwise the first missing id is reported
        var missingId = 2131362817
        if (ViewBindings.findChildViewById<ImageView>(layout, 2131362817) != null) {
            missingId = 2131363753
            if (ViewBindings.findChildViewById<TextView>(layout, 2131363753) != null) {
                missingId = 2131364069
                if (ViewBindings.findChildViewById<TextView>(layout, 2131364069) != null) {
                    // The cast throws if the layout root is not a ConstraintLayout.
                    return ItemStatusCompactBinding(layout as ConstraintLayout)
                }
            }
        }
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
