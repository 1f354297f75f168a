/*
 * Inflates fragment_personal_audit_summary and binds person and place labels, found and not-found
 * TextViews and the view-report and done buttons. All six views are looked up at once through a
 * local find helper.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_personal_audit_summary, as the build tools would generate it. */
class FragmentPersonalAuditSummaryBinding private constructor(
    private val rootView: View,
    val tvPersonName: TextView,
    val tvPlaceName: TextView,
    val tvFound: TextView,
    val tvNotFound: TextView,
    val btnViewReport: Button,
    val btnDone: Button,
) : ViewBinding {

    /**
     * Returns the root view kept at construction.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPersonalAuditSummaryBinding {
            val root = inflater.inflate(R.layout.fragment_personal_audit_summary, parent, attachToParent)
            // Takes V from the expected parameter type; a missing id throws NullPointerException
            // here.
            fun <V : View> find(id: Int): V = root.findViewById(id)!!
            // Four TextViews come first in a row, so their order must match the constructor
            // exactly, since a swap would not fail to compile.
            return FragmentPersonalAuditSummaryBinding(root, find(R.id.tvPersonName), find(R.id.tvPlaceName), find(R.id.tvFound),
                find(R.id.tvNotFound), find(R.id.btnViewReport), find(R.id.btnDone))
        }
    }
}
