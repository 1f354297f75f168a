/*
 * Inflates the edit text row layout into the given HorizontalEditText and returns a binding over
 * the row and its edit text, throwing with the missing view's resource name when that child is
 * absent.
 */
package views

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import databinding.EditTextRowBinding
import onekey.shared.ui.HorizontalEditText

/**
 *
 * Simple view binder for the edit text row view.
 *
 */
class EditTextRowFactory(
    private val editText: HorizontalEditText,
) : () -> EditTextRowBinding {

    override fun invoke(): EditTextRowBinding {
        val view = LayoutInflater.from(editText.context)
            .inflate(R.layout.edit_text_layout, editText, false)
        editText.addView(view)

        // From here on, editText names the found child view and shadows the constructor property.
        val editText: AppCompatEditText? = view.findViewById(R.id.edit_text)
        if (editText == null) {
            val missingId: String = view.resources.getResourceName(R.id.edit_text)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        return EditTextRowBinding(view as LinearLayout, editText)
    }
}
