/*
 * Binds the fragment_add_items_to_transfer layout: the item count text, the list, scan and next
 * buttons, and the linear layout for kits. inflate builds the root, attaching it to the parent
 * only when attachToParent is set, and then looks up each view by id.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_add_items_to_transfer, as the build tools would generate it. */
class FragmentAddItemsToTransferBinding private constructor(
    private val rootView: View,
    val tvAddItemsCount: TextView,
    val btnAddItemsList: Button,
    val btnAddItemsScan: Button,
    val btnAddItemsNext: Button,
    val llAddItemsKits: LinearLayout,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAddItemsToTransferBinding {
            val root = inflater.inflate(R.layout.fragment_add_items_to_transfer, parent, attachToParent)
            // Views are passed in constructor order, and each findViewById takes its type from its
            // parameter. A missing id throws through !! before the binding exists.
            return FragmentAddItemsToTransferBinding(
                root, root.findViewById(R.id.tvAddItemsCount)!!, root.findViewById(R.id.btnAddItemsList)!!,
                root.findViewById(R.id.btnAddItemsScan)!!, root.findViewById(R.id.btnAddItemsNext)!!, root.findViewById(R.id.llAddItemsKits)!!,
            )
        }
    }
}
