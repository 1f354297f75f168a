/*
 * Holds the inventory loading view's progress bar and label; getRoot returns the ConstraintLayout
 * passed in, and no inflation or lookup is done here.
 */
package bindings

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of layout inventory_load_view. */
class InventoryLoadViewBinding(
    private val rootView: ConstraintLayout,
    val pbIndicator: ProgressBar,
    val inventoryLoadLabel: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
