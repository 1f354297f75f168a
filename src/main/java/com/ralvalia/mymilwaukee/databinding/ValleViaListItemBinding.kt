/*
 * Inflates the valle_via_list_item layout and keeps its root, its name text and its edit and
 * remove buttons, each looked up once.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout valle_via_list_item, as the build tools would generate it. */
class ValleViaListItemBinding private constructor(
    private val rootView: View,
    val tvName: TextView,
    val btnEdit: Button,
    val btnRemove: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ValleViaListItemBinding {
            val root = inflater.inflate(R.layout.valle_via_list_item, parent, attachToParent)
            // The three views are found in the inflated root. If any id is absent from the layout,
            // the !! throws a NullPointerException from inflate.
            return ValleViaListItemBinding(root, root.findViewById(R.id.tvName)!!, root.findViewById(R.id.btnEdit)!!, root.findViewById(R.id.btnRemove)!!)
        }
    }
}
