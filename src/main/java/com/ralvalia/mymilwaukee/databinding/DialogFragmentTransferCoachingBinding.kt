/*
 * Binds the dialog_fragment_transfer_coaching layout's start-transfer button and don't-show-again
 * check box. inflate builds the root under the given parent, attaching it only when asked, and
 * then looks up both views by id.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout dialog_fragment_transfer_coaching, as the build tools would generate it. */
class DialogFragmentTransferCoachingBinding private constructor(
    private val rootView: View,
    val btnStartTransfer: Button,
    val cbDontShowAgain: CheckBox,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogFragmentTransferCoachingBinding {
            val root = inflater.inflate(R.layout.dialog_fragment_transfer_coaching, parent, attachToParent)
            // A missing id throws through !! before the binding is returned, so the binding never
            // holds a null view.
            return DialogFragmentTransferCoachingBinding(root, root.findViewById(R.id.btnStartTransfer)!!, root.findViewById(R.id.cbDontShowAgain)!!)
        }
    }
}
