package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_service_record_details, as the build tools would generate it. */
class FragmentServiceRecordDetailsBinding private constructor(
    private val rootView: View,
    val cvDetails: LinearLayout,
    val tvServiceDate: TextView,
    val tvServiceType: TextView,
    val tvCost: TextView,
    val tvServicedBy: TextView,
    val cvNote: LinearLayout,
    val tvNote: TextView,
    val cvAddNote: LinearLayout,
    val btnAddNote: Button,
    val cvAttachedDocuments: LinearLayout,
    val tvAttachedDocuments: TextView,
    val cvDelete: LinearLayout,
    val btnDelete: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentServiceRecordDetailsBinding {
            val root = inflater.inflate(R.layout.fragment_service_record_details, parent, attachToParent)
            return FragmentServiceRecordDetailsBinding(
                root,
                root.findViewById(R.id.cvDetails)!!,
                root.findViewById(R.id.tvServiceDate)!!,
                root.findViewById(R.id.tvServiceType)!!,
                root.findViewById(R.id.tvCost)!!,
                root.findViewById(R.id.tvServicedBy)!!,
                root.findViewById(R.id.cvNote)!!,
                root.findViewById(R.id.tvNote)!!,
                root.findViewById(R.id.cvAddNote)!!,
                root.findViewById(R.id.btnAddNote)!!,
                root.findViewById(R.id.cvAttachedDocuments)!!,
                root.findViewById(R.id.tvAttachedDocuments)!!,
                root.findViewById(R.id.cvDelete)!!,
                root.findViewById(R.id.btnDelete)!!,
            )
        }
    }
}
