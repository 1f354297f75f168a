/*
 * Inflates the view_audit_summary_list_item layout and keeps its root, its image and four text
 * views: model number, description, serial number and status. Two shorter inflate forms pass false
 * for attaching, and one of them also passes no parent.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout view_audit_summary_list_item, as the build tools would generate it. */
class ViewAuditSummaryListItemBinding private constructor(
    private val rootView: View,
    val ivItemImage: ImageView,
    val tvItemModelNumber: TextView,
    val tvItemDescription: TextView,
    val tvSerialNumber: TextView,
    val tvStatus: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewAuditSummaryListItemBinding {
            val root = inflater.inflate(R.layout.view_audit_summary_list_item, parent, attachToParent)
            // V is inferred from each constructor parameter's type, so one helper looks up both
            // the ImageView and the TextViews. Its !! throws on an absent id.
            fun <V : View> find(id: Int): V = root.findViewById(id)!!
            return ViewAuditSummaryListItemBinding(root, find(R.id.ivItemImage), find(R.id.tvItemModelNumber), find(R.id.tvItemDescription), find(R.id.tvSerialNumber), find(R.id.tvStatus))
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): ViewAuditSummaryListItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ViewAuditSummaryListItemBinding = inflate(inflater, parent, false)
    }
}
