package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout searchable_item (an item row of the transfer's item search), as the build tools would generate it. */
class SearchableItemBinding private constructor(
    private val rootView: View,
    val image: ImageView,
    val modelNumber: TextView,
    val serialNumber: TextView,
    val itemDesc: TextView,
    val tvBarcode: TextView,
    val tvKitInfo: TextView,
    val cbSelectionIndicator: CheckBox,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** A row for [parent], not yet added to it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): SearchableItemBinding {
            val root = inflater.inflate(R.layout.searchable_item, parent, false)
            fun <V : View> find(id: Int): V = root.findViewById(id)!!
            return SearchableItemBinding(
                root, find(R.id.image), find(R.id.modelNumber), find(R.id.serialNumber), find(R.id.itemDesc),
                find(R.id.tvBarcode), find(R.id.tvKitInfo), find(R.id.cbSelectionIndicator),
            )
        }
    }
}
