/*
 * Inflates fragment_item_location_history and binds the item's description and serial TextViews,
 * the history ListView and a TextView shown for an empty history. Nothing here toggles the empty
 * view; the binding only holds the references.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_item_location_history, as the build tools would generate it. */
class FragmentItemLocationHistoryBinding private constructor(
    private val rootView: View,
    val tvItemDescription: TextView,
    val tvItemSerialNumber: TextView,
    val lvLocationHistory: ListView,
    val tvLocationHistoryEmpty: TextView,
) : ViewBinding {

    /**
     * Gives the root passed to the constructor.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentItemLocationHistoryBinding {
            // root is the new layout, or the parent when attaching to a non-null parent.
            val root = inflater.inflate(R.layout.fragment_item_location_history, parent, attachToParent)
            // Each !! turns a missing id into an immediate NullPointerException.
            return FragmentItemLocationHistoryBinding(
                root, root.findViewById(R.id.tvItemDescription)!!, root.findViewById(R.id.tvItemSerialNumber)!!,
                root.findViewById(R.id.lvLocationHistory)!!, root.findViewById(R.id.tvLocationHistoryEmpty)!!,
            )
        }
    }
}
