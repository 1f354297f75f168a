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

/** The view binding of layout fragment_searchable_list, as the build tools would generate it. */
class FragmentSearchableListBinding private constructor(
    private val rootView: View,
    val etSearch: EditText,
    val addRow: View,
    val etNewName: EditText,
    val btnAdd: Button,
    val tvMessage: TextView,
    val rvItems: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSearchableListBinding {
            val root = inflater.inflate(R.layout.fragment_searchable_list, parent, attachToParent)
            return FragmentSearchableListBinding(
                root,
                root.findViewById(R.id.etSearch)!!,
                root.findViewById(R.id.addRow)!!,
                root.findViewById(R.id.etNewName)!!,
                root.findViewById(R.id.btnAdd)!!,
                root.findViewById(R.id.tvMessage)!!,
                root.findViewById(R.id.rvItems)!!,
            )
        }
    }
}
