/*
 * Binds the fragment_audit_inventory_coaching layout's scan-now and don't-show-again buttons.
 * inflate creates the root, attaching it to the parent when asked, and finds both buttons by id.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_audit_inventory_coaching, as the build tools would generate it. */
class FragmentAuditInventoryCoachingBinding private constructor(
    private val rootView: View,
    val btnScanNow: Button,
    val btnDontShowAgain: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAuditInventoryCoachingBinding {
            val root = inflater.inflate(R.layout.fragment_audit_inventory_coaching, parent, attachToParent)
            // The !! on each lookup makes a missing id throw before the binding is returned.
            return FragmentAuditInventoryCoachingBinding(root, root.findViewById(R.id.btnScanNow)!!, root.findViewById(R.id.btnDontShowAgain)!!)
        }
    }
}
