/*
 * Inflates item_group and binds its group name, its entry count and the nested RecyclerView of
 * entries. The private constructor leaves inflate as the only way to build a binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout item_group, as the build tools would generate it. */
class ItemGroupBinding private constructor(
    private val rootView: View,
    val tvGroupName: TextView,
    val tvEntryCount: TextView,
    val rvEntries: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemGroupBinding {
            val root = inflater.inflate(R.layout.item_group, parent, attachToParent)
            // tvGroupName and tvEntryCount are both TextViews, so they must stay in this order. A
            // missing id throws through !!.
            return ItemGroupBinding(
                root,
                root.findViewById(R.id.tvGroupName)!!,
                root.findViewById(R.id.tvEntryCount)!!,
                root.findViewById(R.id.rvEntries)!!,
            )
        }
    }
}
