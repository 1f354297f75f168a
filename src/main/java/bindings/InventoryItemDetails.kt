/*
 * Inflates the scan error layout directly into the given parent and finds its title and two
 * description views there.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** View binding of layout scan_barcode_error (merged into its parent, the barcode scan's error tray). */
class InventoryItemDetails private constructor(
    private val rootView: View,
    val tvTitle: TextView,
    val tvDescription: TextView,
    val tvAdditionalDescription: TextView,
) : ViewBinding {
    /**
     * Returns the parent passed to inflate.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): InventoryItemDetails {
            // With a non-null parent, this overload attaches the inflated views to it, so the
            // lookups below search parent.
            inflater.inflate(R.layout.scan_barcode_error, parent)
            return InventoryItemDetails(
                parent, parent.findViewById(R.id.tvTitle)!!, parent.findViewById(R.id.tvDescription)!!,
                parent.findViewById(R.id.tvAdditionalDescription)!!,
            )
        }
    }
}
