package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.base.ui.view.EmptyStateView

/** The view binding of layout fragment_uploads, as the build tools would generate it. */
class FragmentUploadsBinding private constructor(
    private val rootView: View,
    val emptyStateView: EmptyStateView,
    val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentUploadsBinding {
            val root = inflater.inflate(R.layout.fragment_uploads, parent, attachToParent)
            return FragmentUploadsBinding(root, root.findViewById(R.id.emptyStateView)!!, root.findViewById(R.id.recyclerView)!!)
        }
    }
}
