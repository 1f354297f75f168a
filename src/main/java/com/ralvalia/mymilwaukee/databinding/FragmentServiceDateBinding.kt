package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import ui.ArrowButton

/** The view binding of layout fragment_service_date, as the build tools would generate it. */
class FragmentServiceDateBinding private constructor(
    private val rootView: View,
    val vabServiceDate: ArrowButton,
    val rgFrequencies: RadioGroup,
    val btnDelete: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentServiceDateBinding {
            val root = inflater.inflate(R.layout.fragment_service_date, parent, attachToParent)
            return FragmentServiceDateBinding(
                root,
                root.findViewById(R.id.vabServiceDate)!!,
                root.findViewById(R.id.rgFrequencies)!!,
                root.findViewById(R.id.btnDelete)!!,
            )
        }
    }
}
