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

/** The view binding of layout fragment_division_list, as the build tools would generate it. */
class FragmentDivisionListBinding private constructor(
    private val rootView: View,
    val etSearch: EditText,
    val addRow: View,
    val etDivisionName: EditText,
    val btnAddDivision: Button,
    val tvMessage: TextView,
    val rvDivisions: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentDivisionListBinding {
            val root = inflater.inflate(R.layout.fragment_division_list, parent, attachToParent)
            return FragmentDivisionListBinding(
                root,
                root.findViewById(R.id.etSearch)!!,
                root.findViewById(R.id.addRow)!!,
                root.findViewById(R.id.etDivisionName)!!,
                root.findViewById(R.id.btnAddDivision)!!,
                root.findViewById(R.id.tvMessage)!!,
                root.findViewById(R.id.rvDivisions)!!,
            )
        }
    }
}
