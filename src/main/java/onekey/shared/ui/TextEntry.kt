package onekey.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/** A one-line text field whose text the screens read and set as its entry. */
class TextEntry(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {

    val entryText: String get() = text?.toString().orEmpty()

    fun setEntryText(entry: String) = setText(entry)

    /** The field itself, as the screens that listen to it call it. */
    fun getTextField(): EditText = this
}
