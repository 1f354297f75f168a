package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.TextEntryField
import onekey.shared.ui.HorizontalArrowButton
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_service_record_edit, as the build tools would generate it. */
class FragmentServiceRecordEditBinding private constructor(
    private val rootView: View,
    val serviceDateSelector: HorizontalArrowButton,
    val serviceTypeSelector: HorizontalArrowButton,
    val etCost: TextEntryField,
    val etServicedBy: TextEntryField,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentServiceRecordEditBinding {
            val root = inflater.inflate(R.layout.fragment_service_record_edit, parent, attachToParent)
            return FragmentServiceRecordEditBinding(
                root,
                root.findViewById(R.id.serviceDateSelector)!!,
                root.findViewById(R.id.serviceTypeSelector)!!,
                root.findViewById(R.id.etCost)!!,
                root.findViewById(R.id.etServicedBy)!!,
            )
        }
    }
}
