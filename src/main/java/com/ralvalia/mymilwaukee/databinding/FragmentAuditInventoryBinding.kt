/*
 * Binds the fragment_audit_inventory layout: the duration text, pause-resume button, item recycler
 * view, and scan and finish buttons. The three-argument inflate does the lookups, and the
 * overloads without the flag never attach the root.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_audit_inventory, as the build tools would generate it. */
class FragmentAuditInventoryBinding private constructor(
    private val rootView: View,
    val tvDuration: TextView,
    val btnPauseResume: Button,
    val rvItems: RecyclerView,
    val btnScan: Button,
    val btnFinish: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAuditInventoryBinding {
            val root = inflater.inflate(R.layout.fragment_audit_inventory, parent, attachToParent)
            // find takes each view's type from the parameter it fills, and !! throws on a missing
            // id.
            fun <V : View> find(id: Int): V = root.findViewById(id)!!
            return FragmentAuditInventoryBinding(root, find(R.id.tvDuration), find(R.id.btnPauseResume), find(R.id.rvItems), find(R.id.btnScan), find(R.id.btnFinish))
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentAuditInventoryBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentAuditInventoryBinding = inflate(inflater, parent, false)
    }
}
