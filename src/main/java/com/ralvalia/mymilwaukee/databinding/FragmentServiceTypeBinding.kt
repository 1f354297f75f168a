package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_service_type, as the build tools would generate it: its root is the list. */
class FragmentServiceTypeBinding private constructor(
    val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = recyclerView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentServiceTypeBinding =
            FragmentServiceTypeBinding(inflater.inflate(R.layout.fragment_service_type, parent, false) as RecyclerView)
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
