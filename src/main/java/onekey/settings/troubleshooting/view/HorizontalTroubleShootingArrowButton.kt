/*
 * A horizontal LinearLayout that inflates the trouble-shooting arrow button layout into itself and
 * exposes a text label and a check-mark image. The label is read from the IconTextArrowButton
 * styled attributes at construction, and each later set of buttonLabel also updates the bound
 * label view.
 */
package onekey.settings.troubleshooting.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import databinding.TroubleShootingArrowButtonBinding

class HorizontalTroubleShootingArrowButton(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private val binding: TroubleShootingArrowButtonBinding =
        TroubleShootingArrowButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    var buttonLabel: String? = null
        set(value) {
            field = value
            binding.label.text = value
        }

    var ivCheckMarks: ImageView = binding.ivCheckMarks

    init {
        val styledAttributes: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.IconTextArrowButton, 0, 0)
        // Reads attribute index 2 of the IconTextArrowButton styleable, and recycle must follow to
        // release the TypedArray.
        buttonLabel = styledAttributes.getString(2)
        styledAttributes.recycle()
    }

    fun setCheckMarks(drawableRes: Int) {
        ivCheckMarks = ivCheckMarks
        ivCheckMarks.setImageResource(drawableRes)
    }
}
