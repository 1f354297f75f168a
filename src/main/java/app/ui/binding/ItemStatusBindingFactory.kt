package app.ui.binding

import app.util4.BaseBindingFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import databinding.ItemStatusBinding

/**
 * Inflates item_status and requires four child views to exist before wrapping the root in the
 * binding.
 */
class ItemStatusBindingFactory : BaseBindingFragment<ItemStatusBinding>() {
    override fun ItemStatusBinding.addViewListeners() {
        // no-op
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ItemStatusBinding {
        // Inflated detached and added by hand; attachToParent needs a non-null container.
        val layout = inflater.inflate(R.layout.item_status, container, false)
        if (attachToParent) {
            container!!.addView(layout)
        }
        // Every required child view must exist; otherwise the first missing id is reported
        var missingId = 2131362817
        if (ViewBindings.findChildViewById<ImageView>(layout, 2131362817) != null) {
            missingId = 2131363753
            if (ViewBindings.findChildViewById<TextView>(layout, 2131363753) != null) {
                missingId = 2131364049
                if (ViewBindings.findChildViewById<TextView>(layout, 2131364049) != null) {
                    missingId = 2131364069
                    if (ViewBindings.findChildViewById<TextView>(layout, 2131364069) != null) {
                        // The cast throws if the layout root is not a ConstraintLayout.
                        return ItemStatusBinding(layout as ConstraintLayout)
                    }
                }
            }
        }
        // Gives the name as package:type/entry for the error message.
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
