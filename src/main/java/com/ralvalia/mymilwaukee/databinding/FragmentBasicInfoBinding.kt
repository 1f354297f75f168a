/*
 * Inflates the fragment_basic_info layout and keeps its root together with two TextEntryField
 * inputs and three buttons, each found by id. The private constructor leaves inflate as the only
 * way to build an instance, so no binding can exist with a view missing.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import ui.TextEntryField

/** The view binding of layout fragment_basic_info, as the build tools would generate it. */
class FragmentBasicInfoBinding private constructor(
    private val rootView: View,
    val placeName: TextEntryField,
    val placeNumber: TextEntryField,
    val btnSubmit: Button,
    val btnDetails: Button,
    val btnCancel: Button,
) : ViewBinding {

    /**
     * Returns the view stored at construction without searching again, so it is the same object on
     * every call.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Lets Java callers write FragmentBasicInfoBinding.inflate(...) without going through
         * Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBasicInfoBinding {
            val root = inflater.inflate(R.layout.fragment_basic_info, parent, attachToParent)
            // Every lookup ends in !!, so a layout without one of these ids fails here with a
            // NullPointerException instead of later at first use.
            return FragmentBasicInfoBinding(
                root, root.findViewById(R.id.placeName)!!, root.findViewById(R.id.placeNumber)!!,
                root.findViewById(R.id.btnSubmit)!!, root.findViewById(R.id.btnDetails)!!, root.findViewById(R.id.btnCancel)!!,
            )
        }
    }
}
