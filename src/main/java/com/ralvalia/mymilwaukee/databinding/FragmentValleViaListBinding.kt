package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_valle_via_list, as the build tools would generate it. */
class FragmentValleViaListBinding private constructor(
    private val rootView: View,
    val btnSearchPlaces: Button,
    val rvPlaces: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentValleViaListBinding {
            val root = inflater.inflate(R.layout.fragment_valle_via_list, parent, attachToParent)
            return FragmentValleViaListBinding(root, root.findViewById(R.id.btnSearchPlaces)!!, root.findViewById(R.id.rvPlaces)!!)
        }
    }
}
