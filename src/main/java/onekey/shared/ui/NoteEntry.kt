/*
 * Composite note field that inflates a layout holding a title label, a text input layout and its
 * edit text, binds them, then applies optional XML attributes for title, hint, maximum length and
 * line count. The edit text is exposed through getEtNotesField for callers to read or listen to.
 */
package onekey.shared.ui

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import bindings.ViewLookup

import br.NoteEntryBinding

import com.google.android.material.textfield.TextInputLayout

/**
 * A note entry field component with
 *  - Title, text field and letter limit count labels
 *
 */
class NoteEntry @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0
): ConstraintLayout(context, attributeSet, defStyleAttr) {
    internal var binding: NoteEntryBinding

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.note_entry, this,false)
        addView(rootView)
        val etNotesField = ViewLookup.findChildViewById(rootView, R.id.etNotesField) as EditText?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.etNotesField)}")
        val tilNotesField = ViewLookup.findChildViewById(rootView, R.id.tilNotesField) as TextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tilNotesField)}")
        val tvNoteEntryTitle = ViewLookup.findChildViewById(rootView, R.id.tvLabel) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvLabel)}")
        binding = NoteEntryBinding(rootView as ConstraintLayout, etNotesField, tilNotesField, tvNoteEntryTitle)

        // With no attribute set none of the settings below are applied, so this code gives the
        // field no length filter or counter maximum.
        attributeSet?.let {
            val a = context.theme.obtainStyledAttributes(it, R.styleable.NoteEntry, 0, 0)
            // Styleable entries are read by position: 1 is the title, 0 the hint, 3 the maximum
            // length and 2 the line count.
            a.getString(1)?.let { title ->
                binding.tvNoteEntryTitle.text = title
            }
            a.getString(0)?.let {
                binding.etNotesField.hint = it
            }
            // Defaults to 100, so the filter stops input at 100 characters and the counter uses
            // the same maximum. Assigning filters replaces any filters the layout already set.
            val maxLength = a.getInteger(3, 100)
            binding.etNotesField.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            binding.tilNotesField.counterMaxLength = maxLength
            binding.etNotesField.setLines(a.getInteger(2, 2))
            a.recycle()
        }
    }

    fun getEtNotesField(): EditText {
        return binding.etNotesField
    }
}
