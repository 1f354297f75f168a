/*
 * Inflates one inventory_item row and gathers its eleven child views into typed properties, from
 * the header and checkbox through to the transfer and alert counts.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout inventory_item (a row of an item list), as the build tools would generate it. */
class InventoryItemBinding private constructor(
    private val rootView: View,
    val tvHeader: TextView,
    val checkbox: CheckBox,
    val image: ImageView,
    val modelNumber: TextView,
    val itemModelNumberTextView: TextView,
    val manufacturerTextView: TextView,
    val itemDescription: TextView,
    val tvKitInfo: TextView,
    val modelEntriesCountHolder: TextView,
    val tvTransferCount: TextView,
    val tvAlertCount: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** A row for [parent], not yet added to it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): InventoryItemBinding {
            // parent is passed only so the row's layout params are built for that parent. With
            // attach false the row stays detached, and a null parent is allowed.
            val root = inflater.inflate(R.layout.inventory_item, parent, false)
            // Local generic helper whose view type V is inferred from each constructor parameter
            // it fills; the !! makes any missing id throw.
            fun <V : View> find(id: Int): V = root.findViewById(id)!!
            // Arguments must follow the constructor's parameter order. Most of them are TextViews,
            // so swapping two would still compile and bind the wrong views.
            return InventoryItemBinding(
                root, find(R.id.tvHeader), find(R.id.checkbox), find(R.id.image), find(R.id.modelNumber),
                find(R.id.itemModelNumberTextView), find(R.id.manufacturerTextView), find(R.id.itemDescription),
                find(R.id.tvKitInfo), find(R.id.modelEntriesCountHolder), find(R.id.tvTransferCount), find(R.id.tvAlertCount),
            )
        }
    }
}
