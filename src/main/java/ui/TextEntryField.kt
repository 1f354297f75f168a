package ui

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/** A text field row: its EditText, with the layout's hint. */
class TextEntryField(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val textField = EditText(context, attrs).apply { id = NO_ID }

    init {
        addView(textField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setText(text: String) {
        textField.setText(text)
    }

    /** The same, under the name that the add-place screens call. */
    fun setEntryText(text: String) = setText(text)

    /** The field's title, from the string resource [id], shown as its hint. */
    fun setHint(id: Int) = textField.setHint(id)

    /** The text, from the string resource [id], shown while the field is empty. */
    fun setPlaceHolderFromId(id: Int) = textField.setHint(id)
}
