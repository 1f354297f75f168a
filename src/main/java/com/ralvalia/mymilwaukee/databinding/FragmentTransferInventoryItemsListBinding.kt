package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.base.ui.view.EmptyStateView

/** The view binding of layout fragment_transfer_inventory_items_list, as the build tools would generate it. */
class FragmentTransferInventoryItemsListBinding private constructor(
    private val rootView: View,
    val searchView: SearchView,
    val barcodeScan: ImageView,
    val clFilter: LinearLayout,
    val ivFilter: ImageView,
    val tvFilterCount: TextView,
    val tvFilter: TextView,
    val btnBulkAction: Button,
    val rvInventorySummaries: RecyclerView,
    val emptyStateView: EmptyStateView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTransferInventoryItemsListBinding {
            val root = inflater.inflate(R.layout.fragment_transfer_inventory_items_list, parent, attachToParent)
            fun <V : View> find(id: Int): V = root.findViewById(id)!!
            return FragmentTransferInventoryItemsListBinding(
                root, find(R.id.searchView), find(R.id.barcodeScan), find(R.id.clFilter), find(R.id.ivFilter),
                find(R.id.tvFilterCount), find(R.id.tvFilter), find(R.id.btnBulkAction), find(R.id.rvInventorySummaries),
                find(R.id.emptyStateView),
            )
        }
    }
}
