package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout people_list_item, as the build tools would generate it. */
class PeopleListItemBinding private constructor(
    private val rootView: View,
    val tvInitials: TextView,
    val tvName: TextView,
    val tvEmail: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PeopleListItemBinding {
            val root = inflater.inflate(R.layout.people_list_item, parent, attachToParent)
            return PeopleListItemBinding(root, root.findViewById<TextView>(R.id.tvInitials)!!, root.findViewById<TextView>(R.id.tvName)!!, root.findViewById<TextView>(R.id.tvEmail)!!)
        }
    }
}
