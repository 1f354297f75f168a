package onekey.addflow.add.item

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.ralvalia.mymilwaukee.R

/**
 * A text field of the add-item form (the layout's hint and input type): [validate] shows its error and answers
 * false when it is required (app:required) and empty.
 */
class EntryField(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val textField = EditText(context, attrs).apply { id = NO_ID }

    private val required = context.obtainStyledAttributes(attrs, R.styleable.EntryField).run {
        getBoolean(R.styleable.EntryField_required, false).also { recycle() }
    }

    /** Called with each change of the text. */
    var onEntryChanged: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(textField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        textField.doAfterTextChanged { onEntryChanged?.invoke(it?.toString().orEmpty()) }
    }

    val entryValue: String get() = textField.text.toString()

    /** Shows [value] unless the field holds it already (so that what is typed isn't set again). */
    fun setEntryValue(value: String?) {
        if (entryValue != value.orEmpty()) textField.setText(value.orEmpty())
    }

    fun validate(): Boolean {
        val value = entryValue.trim()
        val error = if (required && value.isEmpty()) context.getString(R.string.field_required_format, textField.hint) else null
        textField.error = error
        return error == null
    }

    /** Focus is the text field's. */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        textField.onFocusChangeListener = listener
    }
}
