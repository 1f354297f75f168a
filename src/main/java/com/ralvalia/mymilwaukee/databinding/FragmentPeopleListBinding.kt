/*
 * Inflates fragment_people_list and binds a search EditText, add and filter buttons, an
 * empty-state TextView and the people RecyclerView. The binding leaves the RecyclerView without an
 * adapter or layout manager; both must be set elsewhere before any rows show.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_people_list, as the build tools would generate it. */
class FragmentPeopleListBinding private constructor(
    private val rootView: View,
    val etSearch: EditText,
    val btnAddPerson: Button,
    val btnFilter: Button,
    val tvEmptyState: TextView,
    val rvPeople: RecyclerView,
) : ViewBinding {

    /**
     * Returns the root stored at construction.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPeopleListBinding {
            // root is the new layout, or the parent when attaching to a non-null parent.
            val root = inflater.inflate(R.layout.fragment_people_list, parent, attachToParent)
            // The explicit type arguments give each lookup its class, which is then checked
            // against the constructor's parameter types, so a mismatch between a type argument and
            // the constructor fails to compile.
            return FragmentPeopleListBinding(
                root,
                root.findViewById<EditText>(R.id.etSearch)!!,
                root.findViewById<Button>(R.id.btnAddPerson)!!,
                root.findViewById<Button>(R.id.btnFilter)!!,
                root.findViewById<TextView>(R.id.tvEmptyState)!!,
                root.findViewById<RecyclerView>(R.id.rvPeople)!!,
            )
        }
    }
}
