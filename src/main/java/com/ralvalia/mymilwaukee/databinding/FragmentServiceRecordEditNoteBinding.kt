package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_service_record_edit_note, as the build tools would generate it. */
class FragmentServiceRecordEditNoteBinding private constructor(
    private val rootView: View,
    val etNoteText: EditText,
    val btnDelete: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentServiceRecordEditNoteBinding {
            val root = inflater.inflate(R.layout.fragment_service_record_edit_note, parent, attachToParent)
            return FragmentServiceRecordEditNoteBinding(
                root,
                root.findViewById(R.id.etNoteText)!!,
                root.findViewById(R.id.btnDelete)!!,
            )
        }
    }
}
