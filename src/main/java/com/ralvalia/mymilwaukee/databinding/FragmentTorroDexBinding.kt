package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_torro_dex, as the build tools would generate it. */
class FragmentTorroDexBinding private constructor(
    private val rootView: View,
    val emptyState: View,
    val ivEmptyState: ImageView,
    val tvEmptyStateTitle: TextView,
    val tvEmptyStateDescription: TextView,
    val btnEmptyStateAction: Button,
    val btnLearnMore: Button,
    val lvKits: ListView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTorroDexBinding {
            val root = inflater.inflate(R.layout.fragment_torro_dex, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentTorroDexBinding(
                root, root.findViewById(R.id.emptyState)!!, root.findViewById(R.id.ivEmptyState)!!,
                root.findViewById(R.id.tvEmptyStateTitle)!!, root.findViewById(R.id.tvEmptyStateDescription)!!,
                root.findViewById(R.id.btnEmptyStateAction)!!, root.findViewById(R.id.btnLearnMore)!!, root.findViewById(R.id.lvKits)!!,
            )
        }
    }
}
