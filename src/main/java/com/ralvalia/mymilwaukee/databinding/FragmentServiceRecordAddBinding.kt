package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import ui.TextEntryField
import ui.ArrowButton
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_service_record_add, as the build tools would generate it. */
class FragmentServiceRecordAddBinding private constructor(
    private val rootView: View,
    val serviceDateSelector: ArrowButton,
    val serviceTypeSelector: ArrowButton,
    val etCost: TextEntryField,
    val etServicedBy: TextEntryField,
    val etNote: TextEntryField,
    val cvAttachedDocuments: LinearLayout,
    val tvAttachedDocuments: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentServiceRecordAddBinding {
            val root = inflater.inflate(R.layout.fragment_service_record_add, parent, attachToParent)
            return FragmentServiceRecordAddBinding(
                root,
                root.findViewById(R.id.serviceDateSelector)!!,
                root.findViewById(R.id.serviceTypeSelector)!!,
                root.findViewById(R.id.etCost)!!,
                root.findViewById(R.id.etServicedBy)!!,
                root.findViewById(R.id.etNote)!!,
                root.findViewById(R.id.cvAttachedDocuments)!!,
                root.findViewById(R.id.tvAttachedDocuments)!!,
            )
        }
    }
}
