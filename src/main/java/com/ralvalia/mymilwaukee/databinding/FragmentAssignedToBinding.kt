/*
 * Binds the fragment_assigned_to layout's three ArrowButton views for place, person and division.
 * inflate creates the root, attached to the parent only if asked, and then finds each button by
 * id.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import ui.ArrowButton

/** The view binding of layout fragment_assigned_to, as the build tools would generate it. */
class FragmentAssignedToBinding private constructor(
    private val rootView: View,
    val btnPlace: ArrowButton,
    val btnPerson: ArrowButton,
    val btnDivision: ArrowButton,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAssignedToBinding {
            val root = inflater.inflate(R.layout.fragment_assigned_to, parent, attachToParent)
            // A missing id throws through !! before the binding exists.
            return FragmentAssignedToBinding(
                root,
                root.findViewById(R.id.btnPlace)!!,
                root.findViewById(R.id.btnPerson)!!,
                root.findViewById(R.id.btnDivision)!!,
            )
        }
    }
}
