package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout assigned_person_item, as the build tools would generate it. */
class AssignedPersonItemBinding private constructor(
    private val rootView: View,
    val tvName: TextView,
    val tvEmail: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AssignedPersonItemBinding {
            val root = inflater.inflate(R.layout.assigned_person_item, parent, attachToParent)
            return AssignedPersonItemBinding(root, root.findViewById(R.id.tvName)!!, root.findViewById(R.id.tvEmail)!!)
        }
    }
}
