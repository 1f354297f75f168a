package onekey.addflow.add.item

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.Patterns
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.ralvalia.mymilwaukee.R

/**
 * A text field of the add-item form (the layout's hint and input type): [validate] shows its error and answers
 * false when it is required (app:required) and empty, or holds an e-mail address that isn't one.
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
        val error = when {
            required && value.isEmpty() -> context.getString(R.string.field_required_format, textField.hint)
            textField.inputType and InputType.TYPE_MASK_VARIATION == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS &&
                value.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(value).matches() -> context.getString(R.string.error_invalid_email)
            else -> null
        }
        textField.error = error
        return error == null
    }

    /** Focus is the text field's. */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        textField.onFocusChangeListener = listener
    }
}
