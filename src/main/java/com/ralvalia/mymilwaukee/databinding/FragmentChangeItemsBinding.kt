/*
 * Inflates fragment_change_items and binds a summary TextView, an all-items CheckBox, the item
 * ListView and a save button. inflate does all the work in one call, and the binding afterwards
 * only hands out the views it found.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_change_items, as the build tools would generate it. */
class FragmentChangeItemsBinding private constructor(
    private val rootView: View,
    val tvSelectedItems: TextView,
    val cbAllItems: CheckBox,
    val lvItems: ListView,
    val btnSave: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentChangeItemsBinding {
            // When attachToParent is true and parent is non-null, LayoutInflater returns the
            // parent, so root and getRoot are the parent and the lookups below search the parent's
            // whole tree.
            val root = inflater.inflate(R.layout.fragment_change_items, parent, attachToParent)
            // The arguments are positional and must follow the constructor's order; a missing id
            // stops here with a NullPointerException.
            return FragmentChangeItemsBinding(
                root, root.findViewById(R.id.tvSelectedItems)!!, root.findViewById(R.id.cbAllItems)!!,
                root.findViewById(R.id.lvItems)!!, root.findViewById(R.id.btnSave)!!,
            )
        }
    }
}
