/*
 * Inflates inventory_list and collects an InventoryLoadView, six action buttons (filter, nearby,
 * tags, service center, kits help, survey), an empty-inventory text and the item list view. Each
 * view is found by id under the inflated root and passed to the private constructor, so inflate is
 * the only way to obtain a binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.shared.ui.InventoryLoadView

/** The view binding of layout inventory_list, as the build tools would generate it. */
class InventoryListBinding private constructor(
    private val rootView: View,
    val inventoryLoadView: InventoryLoadView,
    val btnFilter: Button,
    val btnNearby: Button,
    val btnTags: Button,
    val btnServiceCenter: Button,
    val btnKitsHelp: Button,
    val btnSurvey: Button,
    val tvEmptyInventory: TextView,
    val lvInventoryItems: ListView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InventoryListBinding {
            // Every lookup searches under the view that inflate returns. All nine lookups end in
            // !!, so a layout missing any id throws here.
            val root = inflater.inflate(R.layout.inventory_list, parent, attachToParent)
            // Six of these arguments are Buttons, so their order must match the constructor
            // exactly; the compiler would accept a swap.
            return InventoryListBinding(
                root,
                root.findViewById(R.id.inventoryLoadView)!!,
                root.findViewById(R.id.btnFilter)!!,
                root.findViewById(R.id.btnNearby)!!,
                root.findViewById(R.id.btnTags)!!,
                root.findViewById(R.id.btnServiceCenter)!!,
                root.findViewById(R.id.btnKitsHelp)!!,
                root.findViewById(R.id.btnSurvey)!!,
                root.findViewById(R.id.tvEmptyInventory)!!,
                root.findViewById(R.id.lvInventoryItems)!!,
            )
        }
    }
}
