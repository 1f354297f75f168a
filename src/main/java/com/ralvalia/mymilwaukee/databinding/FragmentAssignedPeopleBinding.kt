/*
 * Binds the fragment_assigned_people layout: the search field, the no-result text, the recycler
 * view, the empty state view and the add-person button. inflate inflates the layout, attaching it
 * to the parent only when attachToParent is set, and then looks up each view by id.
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
import onekey.base.ui.view.EmptyStateView

/** The view binding of layout fragment_assigned_people, as the build tools would generate it. */
class FragmentAssignedPeopleBinding private constructor(
    private val rootView: View,
    val etSearch: EditText,
    val tvNoResult: TextView,
    val recyclerView: RecyclerView,
    val emptyStateView: EmptyStateView,
    val btnAddPerson: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAssignedPeopleBinding {
            val root = inflater.inflate(R.layout.fragment_assigned_people, parent, attachToParent)
            // Views are passed in constructor order, and any missing id throws through !!, so the
            // binding never holds a null view.
            return FragmentAssignedPeopleBinding(
                root, root.findViewById(R.id.etSearch)!!, root.findViewById(R.id.tvNoResult)!!,
                root.findViewById(R.id.recyclerView)!!, root.findViewById(R.id.emptyStateView)!!,
                root.findViewById(R.id.btnAddPerson)!!,
            )
        }
    }
}
