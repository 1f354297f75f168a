package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_transfer_inventory_entries, as the build tools would generate it. */
class FragmentTransferInventoryEntriesBinding private constructor(
    private val rootView: View,
    val tvSummary: TextView,
    val btnBulkAction: Button,
    val rvInventoryEntries: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTransferInventoryEntriesBinding {
            val root = inflater.inflate(R.layout.fragment_transfer_inventory_entries, parent, attachToParent)
            return FragmentTransferInventoryEntriesBinding(
                root, root.findViewById(R.id.tvSummary)!!, root.findViewById(R.id.btnBulkAction)!!, root.findViewById(R.id.rvInventoryEntries)!!,
            )
        }
    }
}
