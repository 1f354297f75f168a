package onekey.addflow.add.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ralvalia.mymilwaukee.R

/**
 * A row of the add-item form that opens a picker: its title (the layout's android:text) above the picked value,
 * "Select" until one is set. A required lookup shows the form's error on its value.
 */
class LookupButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    class Binding(val buttonText: TextView)

    val binding = Binding(TextView(context))

    var required = false
        private set

    init {
        orientation = VERTICAL
        isClickable = true
        addView(TextView(context, attrs).apply { id = NO_ID }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(binding.buttonText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setButtonLabel(null)
    }

    fun setRequired(required: Boolean) {
        this.required = required
    }

    fun setButtonLabel(label: String?) {
        binding.buttonText.text = label?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.select)
    }
}
