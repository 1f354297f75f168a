/*
 * Inflates fragment_orphan_tool_reassignment and binds three buttons: person, place and save. No
 * other views are bound.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_orphan_tool_reassignment, as the build tools would generate it. */
class FragmentOrphanToolReassignmentBinding private constructor(
    private val rootView: View,
    val btnPerson: Button,
    val btnPlace: Button,
    val btnSave: Button,
) : ViewBinding {

    /**
     * Returns the root kept at construction.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOrphanToolReassignmentBinding {
            val root = inflater.inflate(R.layout.fragment_orphan_tool_reassignment, parent, attachToParent)
            // The three Buttons share one type, so their order must match the constructor or the
            // wrong button gets wired without a compile error.
            return FragmentOrphanToolReassignmentBinding(root, root.findViewById(R.id.btnPerson)!!, root.findViewById(R.id.btnPlace)!!, root.findViewById(R.id.btnSave)!!)
        }
    }
}
