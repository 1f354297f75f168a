/*
 * A LinearLayout compound view that inflates a layout holding a label text, a value text and a
 * right-arrow image, then fills all three from XML attributes. Each property setter stores the
 * value and pushes it straight into the bound child view, so `binding` must exist before any
 * setter runs. The constructor therefore assigns the binding first and only then reads the
 * attributes. If any required child view is absent, construction fails with an exception that
 * names the first missing id.
 */
package onekey.shared.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import databinding.VerticalArrowButtonBinding
import viewext.setVisible

class VerticalArrowButton : LinearLayout {
    /**
     * lateinit: it is assigned only inside the constructor's success path, and reading it before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: VerticalArrowButtonBinding

    var buttonLabel: String? = null
        set(value) {
            field = value
            binding.tvLabel.text = value
        }

    var buttonValue: String? = null
        set(value) {
            field = value
            binding.tvValue.text = value
        }

    var rightArrowVisible: Boolean = false
        set(value) {
            field = value
            binding.ivRightArrow.setVisible(field)
        }

    @SuppressLint("Recycle")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The layout is inflated without attaching and then added by hand, so its root
        // LinearLayout becomes the single child of this LinearLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.vertical_arrow_button, this, false)
        addView(view)
        val rootLayout = view as LinearLayout
        // Id of the child view looked up last, reported if it is missing
        var missingId = R.id.ivRightArrow
        // The lookups are nested so that missingId always holds the first absent id. For example,
        // if ivRightArrow and llContainer are found but tvLabel is null, control falls to the
        // throw with missingId set to tvLabel.
        val ivRightArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.ivRightArrow)
        if (ivRightArrow != null) {
            missingId = R.id.llContainer
            val llContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llContainer)
            if (llContainer != null) {
                missingId = R.id.tvLabel
                val tvLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvLabel)
                if (tvLabel != null) {
                    missingId = R.id.tvValue
                    val tvValue = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvValue)
                    if (tvValue != null) {
                        // The binding is built before the attributes are read because the
                        // buttonLabel, buttonValue and rightArrowVisible setters below write
                        // through it.
                        binding = VerticalArrowButtonBinding(
                            rootLayout,
                            rootLayout,
                            ivRightArrow,
                            llContainer,
                            tvLabel,
                            tvValue,
                            2
                        )
                        // Setting the attrs from the view
                        val typedArray = getContext().theme.obtainStyledAttributes(
                            attrs,
                            R.styleable.attrsVerticalArrowButton,
                            0,
                            0
                        )
                        // getString returns null when the attribute is not set, which clears the
                        // label text.
                        buttonLabel = typedArray.getString(R.styleable.attrsVerticalArrowButton_btn_label)
                        buttonValue = typedArray.getString(R.styleable.attrsVerticalArrowButton_btn_value)
                        // When the attribute is absent, the false default hides the arrow.
                        rightArrowVisible = typedArray.getBoolean(R.styleable.attrsVerticalArrowButton_vb_right_arrow_visibility, false)
                        // recycle is called once on the success path, and the return that follows
                        // skips the missing-view throw.
                        typedArray.recycle()
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setTextColor(@ColorRes colorRes: Int) {
        // The color resource is resolved against this view's context and applied only to the value
        // text, so the label keeps its own color.
        context?.let {
            binding.tvValue.setTextColor(ContextCompat.getColor(it, colorRes))
        }
    }
}
