package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_remove_person, as the build tools would generate it. */
class FragmentRemovePersonBinding private constructor(
    private val rootView: View,
    val tvMessage: TextView,
    val btnRemove: Button,
    val btnCancel: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRemovePersonBinding {
            val root = inflater.inflate(R.layout.fragment_remove_person, parent, attachToParent)
            return FragmentRemovePersonBinding(root, root.findViewById(R.id.tvMessage)!!, root.findViewById(R.id.btnRemove)!!, root.findViewById(R.id.btnCancel)!!)
        }
    }
}
