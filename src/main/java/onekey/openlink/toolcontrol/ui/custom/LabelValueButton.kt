package onekey.openlink.toolcontrol.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.LabelValueBinding
import kotlin.properties.Delegates
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import onekey.openlink.toolcontrol.ui.R
import viewutil.setVisible

/**
 * A button consisting of two text views.
 *
 * @param context
 * The context the button runs in, through which it can
 * access the current theme, resources, etc
 * @param attrs
 * The attributes of the XML tag that is inflating the button.
 * @param defStyle
 * The default style to apply to this button. If 0, no style
 * will be applied (beyond what is included in the theme). This may either be
 * an attribute resource, whose value will be retrieved from the current
 * theme, or an explicit style resource.
 */
class LabelValueButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    var clickListener: (()->Unit)? = null
    private val binding: LabelValueBinding = LabelValueBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Visibility changes only when the text changes. Because the start value is null, a missing
     * attribute leaves the label's inflated visibility untouched. Null or empty text hides it.
     */
    var label by Delegates.observable<String?>(null) { _, old, new ->
        if(old != new) {
            binding.tvLabel.text = new
            binding.tvLabel.setVisible(!new.isNullOrEmpty())
        }
    }

    var value by Delegates.observable<String?>(null) { _, old, new ->
        if(old != new) {
            binding.tvValue.text = new
            binding.tvValue.setVisible(!new.isNullOrEmpty())
        }
    }

    /**
     * Unlike label and value, this applies on every assignment, so the false set in init always
     * hides the divider.
     */
    inner class DividerVisibleDelegate : ObservableProperty<Boolean>(false) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            binding.divider.setVisible(newValue)
        }
    }

    var dividerVisible by DividerVisibleDelegate()

    init {
        // The finally block recycles the TypedArray even if reading an attribute throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.LabelValueButton, 0, 0).apply {
            try {
                label = getString(R.styleable.LabelValueButton_label)
                value = getString(R.styleable.LabelValueButton_value)
                dividerVisible = getBoolean(R.styleable.LabelValueButton_dividerVisible, false)
            } finally {
                recycle()
            }
        }

        // Clicks reach clickListener only through the inflated root view.
        binding.root.setOnClickListener { clickListener?.invoke() }
    }

}
