package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import onekey.base.ui.view.EmptyStateView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_service_records, as the build tools would generate it. */
class FragmentServiceRecordsBinding private constructor(
    private val rootView: View,
    val emptyStateView: EmptyStateView,
    val serviceRecordView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentServiceRecordsBinding {
            val root = inflater.inflate(R.layout.fragment_service_records, parent, attachToParent)
            return FragmentServiceRecordsBinding(
                root,
                root.findViewById(R.id.emptyStateView)!!,
                root.findViewById(R.id.serviceRecordView)!!,
            )
        }
    }
}
