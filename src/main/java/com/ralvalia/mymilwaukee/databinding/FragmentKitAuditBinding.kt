/*
 * Inflates fragment_kit_audit and binds a found-count TextView, scan and finish buttons and a
 * LinearLayout that holds the audit's item rows. The binding creates no rows itself.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_kit_audit, as the build tools would generate it. */
class FragmentKitAuditBinding private constructor(
    private val rootView: View,
    val tvKitAuditFound: TextView,
    val btnKitAuditScan: Button,
    val btnKitAuditFinish: Button,
    val llKitAuditItems: LinearLayout,
) : ViewBinding {

    /**
     * Returns the root stored by inflate.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentKitAuditBinding {
            // inflate is the one entry point, since the constructor is private.
            val root = inflater.inflate(R.layout.fragment_kit_audit, parent, attachToParent)
            // Arguments follow the constructor order; a missing id fails here with a
            // NullPointerException.
            return FragmentKitAuditBinding(
                root, root.findViewById(R.id.tvKitAuditFound)!!, root.findViewById(R.id.btnKitAuditScan)!!,
                root.findViewById(R.id.btnKitAuditFinish)!!, root.findViewById(R.id.llKitAuditItems)!!,
            )
        }
    }
}
