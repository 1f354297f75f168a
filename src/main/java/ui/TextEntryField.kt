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
}
