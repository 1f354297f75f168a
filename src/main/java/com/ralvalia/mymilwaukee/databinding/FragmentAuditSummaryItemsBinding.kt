/*
 * Binds the fragment_audit_summary_items layout, whose only looked-up view is a recycler view. The
 * three-argument inflate finds it, and the two shorter overloads call it with attach false, one of
 * them also with a null parent.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_audit_summary_items, as the build tools would generate it. */
class FragmentAuditSummaryItemsBinding private constructor(
    private val rootView: View,
    val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAuditSummaryItemsBinding {
            val root = inflater.inflate(R.layout.fragment_audit_summary_items, parent, attachToParent)
            // find takes the view's type from the constructor parameter, and !! makes a missing
            // recyclerView id throw while inflating.
            fun <V : View> find(id: Int): V = root.findViewById(id)!!
            return FragmentAuditSummaryItemsBinding(root, find(R.id.recyclerView))
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentAuditSummaryItemsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentAuditSummaryItemsBinding = inflate(inflater, parent, false)
    }
}
