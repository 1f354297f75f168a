package ui

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/** A text field row: its title, shown once one is set, above its EditText with the layout's hint. */
class TextEntryField(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val label = TextView(context).apply { visibility = GONE }

    val textField = EditText(context, attrs).apply { id = NO_ID }

    init {
        orientation = VERTICAL
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(textField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setText(text: String) {
        textField.setText(text)
    }

    /** The same, under the name that the add-place screens call. */
    fun setEntryText(text: String) = setText(text)

    /** The field's title, from the string resource [id], shown above the field. */
    fun setHint(id: Int) {
        label.setText(id)
        label.visibility = VISIBLE
    }

    /** The text, from the string resource [id], shown while the field is empty. */
    fun setPlaceHolderFromId(id: Int) = textField.setHint(id)

    /** The service record screens' names for the field: its edit text (`binding.editText`, `binding.fieldContent`), its text, its input type. */
    class Binding(val editText: EditText) {
        val fieldContent: EditText get() = editText
    }

    val binding = Binding(textField)

    var entryValue: String
        get() = valueText
        set(value) = setText(value)

    val valueText: String get() = textField.text.toString()

    var inputType: Int
        get() = textField.inputType
        set(value) { textField.inputType = value }

    fun setEditTextSelection(index: Int) = textField.setSelection(index)

    /** Focus is the edit text's. */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        textField.onFocusChangeListener = listener
    }
}
