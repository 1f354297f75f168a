/*
 * Binds the dialog_fragment_audit_manual_barcode layout: its tool bar, barcode field, error text
 * and add button. The three-argument inflate does all the work, and the two shorter overloads call
 * it with attach false.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout dialog_fragment_audit_manual_barcode, as the build tools would generate it. */
class DialogFragmentAuditManualBarcodeBinding private constructor(
    private val rootView: View,
    val toolBar: Toolbar,
    val etBarcode: EditText,
    val tvBarcodeError: TextView,
    val btnAdd: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogFragmentAuditManualBarcodeBinding {
            val root = inflater.inflate(R.layout.dialog_fragment_audit_manual_barcode, parent, false)
            // The root is always inflated unattached, with layout params from the parent if one is
            // given. It is then added by hand when attachToParent is set, and with a null parent
            // nothing is added.
            if (attachToParent) parent?.addView(root)
            // find takes each view's type from the constructor parameter it fills, and its !!
            // makes a missing id throw before the binding exists.
            fun <V : View> find(id: Int): V = root.findViewById(id)!!
            return DialogFragmentAuditManualBarcodeBinding(root, find(R.id.toolBar), find(R.id.etBarcode), find(R.id.tvBarcodeError), find(R.id.btnAdd))
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogFragmentAuditManualBarcodeBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): DialogFragmentAuditManualBarcodeBinding = inflate(inflater, parent, false)
    }
}
