/*
 * Holds the note entry's edit text, its TextInputLayout and its title with their ConstraintLayout
 * root, which getRoot returns; the views arrive already built.
 */
package br

import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout

/** View binding of layout note_entry. */
class NoteEntryBinding(
    private val rootView: ConstraintLayout,
    val etNotesField: EditText,
    val tilNotesField: TextInputLayout,
    val tvNoteEntryTitle: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
