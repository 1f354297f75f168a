/*
 * Inflates fragment_kit_transfer and binds four kit labels, a status TextView, person and division
 * buttons and the transfer button. All eight views are found once in inflate and held for the
 * caller.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_kit_transfer, as the build tools would generate it. */
class FragmentKitTransferBinding private constructor(
    private val rootView: View,
    val tvKitName: TextView,
    val tvKitNumber: TextView,
    val tvKitPlace: TextView,
    val tvKitItemCount: TextView,
    val tvStatus: TextView,
    val btnPerson: Button,
    val btnDivision: Button,
    val btnTransfer: Button,
) : ViewBinding {

    /**
     * Returns the stored root without another search.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentKitTransferBinding {
            // Returns the parent instead of the new layout when attaching to a non-null parent.
            val root = inflater.inflate(R.layout.fragment_kit_transfer, parent, attachToParent)
            // Positional order matters: the five TextViews share one type, so a mix-up would not
            // be caught when compiling.
            return FragmentKitTransferBinding(
                root, root.findViewById(R.id.tvKitName)!!, root.findViewById(R.id.tvKitNumber)!!,
                root.findViewById(R.id.tvKitPlace)!!, root.findViewById(R.id.tvKitItemCount)!!,
                root.findViewById(R.id.tvStatus)!!, root.findViewById(R.id.btnPerson)!!,
                root.findViewById(R.id.btnDivision)!!, root.findViewById(R.id.btnTransfer)!!,
            )
        }
    }
}
