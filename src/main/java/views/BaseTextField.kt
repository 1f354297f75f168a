package views

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import databinding.TextFieldBinding

/**
 *
 * This class handles text views that have hints which float up to the top left corner
 * once the user starts typing. When the text is empty the hint will show.
 * As the user starts typing,the hint will fade out and be replaced by the
 * smaller floating version.
 * This is a base class.
 *
 */
abstract class BaseTextField(
    context: Context,
    attrs: AttributeSet,
) : TextInputLayout(context, attrs) {

    /**
     *
     * View binding of the inflated text field layout.
     *
     */
    internal lateinit var binding: TextFieldBinding

    /**
     *
     * Set this field to be mandatory.
     *
     */
    var required: Boolean = false
        set(value) {
            // Storing before updateHint matters, because updateHint reads this field to decide
            // whether to add the required suffix.
            field = value
            updateHint()
        }

    /**
     *
     * Type of IME options for the specific text editor.
     *
     */
    var imeOptions: Int = 0
        set(value) {
            field = value
            binding.textField.imeOptions = value
        }

    /**
     *
     * Placeholder text of the edit text.
     *
     */
    var placeHolderText: String = ""

    /**
     *
     * Entry text of the edit text.
     *
     */
    var entryText: String
        get() = binding.textField.text?.toString().orEmpty()
        set(value) {
            setText(value)
        }

    /**
     *
     * Hint text that floats to the top of the edit text.
     *
     */
    var hintText: String = ""
        set(value) {
            field = value
            updateHint()
        }

    /**
     *
     * String resource of the placeholder text. Null is ignored and
     * only positive ids are resolved into [placeHolderText].
     *
     */
    var placeHolderFromId: Int? = -1
        set(placeHolderRes) {
            // A null id leaves the previous id and placeholder alone. Zero or negative ids are
            // stored but never resolved, so placeHolderText keeps its old value.
            if (placeHolderRes != null) {
                field = placeHolderRes
                if (placeHolderRes > 0) {
                    placeHolderText = context.getString(placeHolderRes)
                }
            }
        }

    /**
     *
     * Maximum input length, -1 for no limit.
     *
     */
    var maxLength: Int = -1
        set(maxLength) {
            // Filters are rebuilt in full, so a new limit replaces the old LengthFilter rather
            // than adding a second one.
            field = maxLength
            applyFilters()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.text_field_layout, this)

        val textField: TextInputEditText? = findViewById(R.id.text_field)
        if (textField == null) {
            val missingId: String = resources.getResourceName(R.id.text_field)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        binding = TextFieldBinding(this, textField)
        // The binding is assigned before the attribute reads below, because setText, setHint and
        // applyFilters all go through binding.
        binding.textField.onFocusChangeListener = FocusChangeListener(this)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.styleable, 0, 0
        )

        // Styleable indexes 0 to 3 are read as text, hint, placeholder and required.
        typedArray.getString(0)?.let { text -> setText(text) }
        // This calls the String overload, so the hint goes through hintText and gets the required
        // suffix when needed.
        typedArray.getString(1)?.let { hint -> setHint(hint) }
        typedArray.getString(2)?.let { placeHolderText = it }
        required = typedArray.getBoolean(3, false)
        typedArray.recycle()

        // This runs inside the constructor, before subclass property initializers. It comes before
        // applyFilters so filters set here are applied.
        onAttributesRead(attrs)
        applyFilters()
    }
    open fun defaultFilters(): List<InputFilter> = emptyList()

    fun applyFilters() {
        val filterList = mutableListOf<InputFilter>()
        // Only -1 means no limit. Any other value adds a LengthFilter after the default filters,
        // and 0 blocks all input.
        filterList += when {
            maxLength != -1 -> defaultFilters() + listOf(InputFilter.LengthFilter(maxLength))
            else -> defaultFilters()
        }
        // This replaces every filter already set on the edit text.
        binding.textField.filters = filterList.toTypedArray()
    }

    fun updateHint() {
        if (required) {
            // The CharSequence cast picks the superclass setHint. The String overload would set
            // hintText, call updateHint again and recurse without end. For example, hintText
            // "Email" shows as "Email " followed by the required string.
            setHint("$hintText ${context.getString(R.string.required)}" as CharSequence)
        } else {
            setHint(hintText as CharSequence)
        }
    }

    open fun onAttributesRead(attrs: AttributeSet) {
    }

    fun getTextField(): TextInputEditText {
        return binding.textField
    }

    fun setText(text: String) {
        binding.textField.setText(text)
    }

    fun setHint(theHint: String) {
        hintText = theHint
    }

    /**
     * A null id clears the error.
     */
    fun setError(errorResId: Int?) {
        val errorMessage: String? = if (errorResId != null) context.getString(errorResId) else null
        error = errorMessage
    }

    fun setError(error: String?) {
        super.setError(error)
    }

    /**
     * The resource is resolved here so the hint still goes through hintText and the required
     * suffix.
     */
    override fun setHint(resId: Int) {
        val hint = context.getString(resId)
        setHint(hint)
    }
}
