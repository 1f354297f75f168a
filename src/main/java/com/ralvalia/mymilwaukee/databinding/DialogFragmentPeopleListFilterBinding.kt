/*
 * Binds the dialog_fragment_people_list_filter layout: its tool bar, filter recycler view and
 * see-results button. DialogFragmentPlacesListFilterBinding is an alias of this class, so
 * inflating through that name also inflates this layout and finds these same ids.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout dialog_fragment_people_list_filter, as the build tools would generate it. */
class DialogFragmentPeopleListFilterBinding private constructor(
    private val rootView: View,
    val toolBar: Toolbar,
    val rvFilters: RecyclerView,
    val btnSeeResults: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogFragmentPeopleListFilterBinding {
            // When attachToParent is set, the inflater itself adds the root to the parent.
            val root = inflater.inflate(R.layout.dialog_fragment_people_list_filter, parent, attachToParent)
            // Each lookup is checked with !!, so a missing id throws before the binding is built.
            return DialogFragmentPeopleListFilterBinding(
                root,
                root.findViewById<Toolbar>(R.id.toolBar)!!,
                root.findViewById<RecyclerView>(R.id.rvFilters)!!,
                root.findViewById<Button>(R.id.btnSeeResults)!!,
            )
        }
    }
}
