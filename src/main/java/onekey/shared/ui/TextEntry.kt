package onekey.shared.ui

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.EditText

/** A one-line text field whose text the screens read and set as its entry. */
class TextEntry(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {

    val entryText: String get() = text?.toString().orEmpty()

    fun setEntryText(entry: String) = setText(entry)

    /** The field itself, as the screens that listen to it call it. */
    fun getTextField(): EditText = this

    /** The hint shown while the entry is empty, by its string resource. */
    fun setPlaceHolderFromId(placeHolderId: Int) = setHint(placeHolderId)

    /** At most [maxLength] characters; a negative length sets no limit. */
    fun setMaxLength(maxLength: Int) {
        filters = if (maxLength < 0) arrayOf() else arrayOf(InputFilter.LengthFilter(maxLength))
    }
}

/** The field itself, as the place edit screen calls it. */
val TextEntry.textField: EditText get() = this
