/*
 * Inflates fragment_kit_detail and binds the kit's name, number, place and item-count labels, an
 * empty-state TextView, the item ListView and four action buttons. All ten views are looked up
 * once, when the layout is inflated. The binding changes none of them.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_kit_detail, as the build tools would generate it. */
class FragmentKitDetailBinding private constructor(
    private val rootView: View,
    val tvKitName: TextView,
    val tvKitNumber: TextView,
    val tvPlaceName: TextView,
    val tvItemCount: TextView,
    val tvEmptyState: TextView,
    val lvKitItems: ListView,
    val btnChangeItems: Button,
    val btnTransfer: Button,
    val btnEdit: Button,
    val btnAudit: Button,
) : ViewBinding {

    /**
     * Returns the stored root; no lookup happens after construction.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentKitDetailBinding {
            // When attachToParent is true and parent is non-null, root is the parent rather than
            // the new layout.
            val root = inflater.inflate(R.layout.fragment_kit_detail, parent, attachToParent)
            // Five TextViews and four Buttons are passed by position, so a reordering still
            // compiles but wires the wrong view; the order must match the constructor.
            return FragmentKitDetailBinding(
                root, root.findViewById(R.id.tvKitName)!!, root.findViewById(R.id.tvKitNumber)!!,
                root.findViewById(R.id.tvPlaceName)!!, root.findViewById(R.id.tvItemCount)!!,
                root.findViewById(R.id.tvEmptyState)!!, root.findViewById(R.id.lvKitItems)!!,
                root.findViewById(R.id.btnChangeItems)!!, root.findViewById(R.id.btnTransfer)!!,
                root.findViewById(R.id.btnEdit)!!, root.findViewById(R.id.btnAudit)!!,
            )
        }
    }
}
