/*
 * Inflates fragment_note_add_edit and binds a created-on TextView, the EditText holding the note
 * text and a delete button. Reading or writing the note text goes through etNoteText.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_note_add_edit, as the build tools would generate it. */
class FragmentNoteAddEditBinding private constructor(
    private val rootView: View,
    val tvCreatedOn: TextView,
    val etNoteText: EditText,
    val btnDelete: Button,
) : ViewBinding {

    /**
     * Returns the root view given to the constructor.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNoteAddEditBinding {
            val root = inflater.inflate(R.layout.fragment_note_add_edit, parent, attachToParent)
            // A missing id throws NullPointerException here, so later use of these fields never
            // meets null.
            return FragmentNoteAddEditBinding(
                root, root.findViewById(R.id.tvCreatedOn)!!, root.findViewById(R.id.etNoteText)!!,
                root.findViewById(R.id.btnDelete)!!,
            )
        }
    }
}
