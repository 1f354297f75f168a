/*
 * Inflates fragment_personal_audit_scan and binds a found-count TextView, the items RecyclerView
 * and scan and summary buttons. A local find helper does the lookups.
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

/** The view binding of layout fragment_personal_audit_scan, as the build tools would generate it. */
class FragmentPersonalAuditScanBinding private constructor(
    private val rootView: View,
    val tvFoundCount: TextView,
    val rvItems: RecyclerView,
    val btnScan: Button,
    val btnSummary: Button,
) : ViewBinding {

    /**
     * Returns the stored root.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPersonalAuditScanBinding {
            val root = inflater.inflate(R.layout.fragment_personal_audit_scan, parent, attachToParent)
            // V is inferred from the constructor parameter at each call, and !! turns a missing id
            // into a NullPointerException.
            fun <V : View> find(id: Int): V = root.findViewById(id)!!
            // Each find gets its view type from the parameter it fills, so the four calls need no
            // type arguments.
            return FragmentPersonalAuditScanBinding(root, find(R.id.tvFoundCount), find(R.id.rvItems), find(R.id.btnScan), find(R.id.btnSummary))
        }
    }
}
