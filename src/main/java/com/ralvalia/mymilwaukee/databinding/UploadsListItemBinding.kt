/*
 * Inflates the uploads_list_item layout and keeps its root, its image view and its filename text,
 * so a row's views are reached through fields.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout uploads_list_item, as the build tools would generate it. */
class UploadsListItemBinding private constructor(
    private val rootView: View,
    val ivItemImage: ImageView,
    val tvFilename: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): UploadsListItemBinding {
            val root = inflater.inflate(R.layout.uploads_list_item, parent, attachToParent)
            // Both ids are looked up in the inflated root, and the !! makes an absent id fail here
            // with a NullPointerException rather than at a later use.
            return UploadsListItemBinding(root, root.findViewById(R.id.ivItemImage)!!, root.findViewById(R.id.tvFilename)!!)
        }
    }
}
