/*
 * Inflates fragment_kit_list and binds an add button, the kit ListView and a TextView for bulk
 * errors. These three lookups are the whole setup.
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

/** The view binding of layout fragment_kit_list, as the build tools would generate it. */
class FragmentKitListBinding private constructor(
    private val rootView: View,
    val btnAddKit: Button,
    val lvKits: ListView,
    val tvBulkError: TextView,
) : ViewBinding {

    /**
     * Returns the root kept at construction.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentKitListBinding {
            val root = inflater.inflate(R.layout.fragment_kit_list, parent, attachToParent)
            // Any missing id throws a NullPointerException before the binding is built.
            return FragmentKitListBinding(root, root.findViewById(R.id.btnAddKit)!!, root.findViewById(R.id.lvKits)!!, root.findViewById(R.id.tvBulkError)!!)
        }
    }
}
