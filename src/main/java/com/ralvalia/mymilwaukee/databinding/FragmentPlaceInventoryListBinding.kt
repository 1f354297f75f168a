package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.base.ui.view.EmptyStateView

/** The view binding of layout fragment_place_inventory_list, as the build tools would generate it. */
class FragmentPlaceInventoryListBinding private constructor(
    private val rootView: View,
    val recyclerView: RecyclerView,
    val emptyStateView: EmptyStateView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPlaceInventoryListBinding {
            val root = inflater.inflate(R.layout.fragment_place_inventory_list, parent, attachToParent)
            return FragmentPlaceInventoryListBinding(root, root.findViewById(R.id.recyclerView)!!, root.findViewById(R.id.emptyStateView)!!)
        }
    }
}
