/*
 * Binds the fragment_audit_summary layout: the place name, three views named as buttons for not
 * detected, not assigned here and detected, each with its own text, the scan duration text, and
 * the send-summary and done buttons. The three-argument inflate does the lookups, and the shorter
 * overloads call it with attach false.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_audit_summary, as the build tools would generate it. */
class FragmentAuditSummaryBinding private constructor(
    private val rootView: View,
    val tvPlaceName: TextView,
    val btnNotDetected: View,
    val tvNotDetected: TextView,
    val btnNotAssignedHere: View,
    val tvNotAssignedHere: TextView,
    val btnDetected: View,
    val tvDetected: TextView,
    val tvScanDuration: TextView,
    val btnSendSummary: Button,
    val btnDone: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAuditSummaryBinding {
            val root = inflater.inflate(R.layout.fragment_audit_summary, parent, attachToParent)
            // find takes each view's type from the constructor parameter it fills, and its !!
            // throws on a missing id.
            fun <V : View> find(id: Int): V = root.findViewById(id)!!
            // btnNotDetected, btnNotAssignedHere and btnDetected are typed as View, so any view
            // type in the layout fits them. The text views and buttons must match their declared
            // types, or the assignment's cast fails.
            return FragmentAuditSummaryBinding(root, find(R.id.tvPlaceName), find(R.id.btnNotDetected), find(R.id.tvNotDetected), find(R.id.btnNotAssignedHere), find(R.id.tvNotAssignedHere), find(R.id.btnDetected), find(R.id.tvDetected), find(R.id.tvScanDuration), find(R.id.btnSendSummary), find(R.id.btnDone))
        }

        /**
         * With a null parent the root has no parent layout params and is not attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentAuditSummaryBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentAuditSummaryBinding = inflate(inflater, parent, false)
    }
}
