/*
 * Displays one label/value row with an optional divider, where the value text can switch to a
 * warning color. init inflates the layout and binds its three required children. It then copies
 * any XML attributes into the observable properties, whose observers write straight to the bound
 * views.
 */
package onekey.openlink.lorvovel.ui.custom

import styleable.Styleables
import resources.ColorResolver
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ViewLookup
import databinding.CertificationItemBinding
import kotlin.properties.Delegates
import views.applyStatus

class CertificationItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    internal lateinit var binding: CertificationItemBinding

    /**
     * These observers have no equality guard, so every assignment rewrites the view, even with an
     * unchanged value; null clears the text.
     */
    var label: String? by Delegates.observable(null) { _, _, newLabel ->
       binding.tvLabel.text = newLabel
    }

    var value: String? by Delegates.observable(null) { _, _, newValue ->
        binding.tvValue.text = newValue
    }

    var dividerVisible: Boolean by Delegates.observable(false) { _, _, newVisible ->
        // 设置分隔线可见性
        binding.btnDivider.applyStatus(visible = newVisible)
    }

    /**
     * true picks text_warning and false picks text_primary, resolved against the value view's own
     * context. The initial false is never applied, so the layout's color stands until the first
     * assignment.
     */
    var attentionRequired: Boolean by Delegates.observable(false) { _, _, newRequired ->
        // 根据是否需要注意设置数值文字颜色
        val valueView = binding.tvValue
        val valueContext: Context? = valueView.context
        if (valueContext != null) {
            valueView.setTextColor(
                ColorResolver.resolveColor(
                    if (newRequired) {
                        R.color.text_warning
                    } else {
                        R.color.text_primary
                    },
                    valueContext,
                ),
            )
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.certification_item, this, false)
        addView(view)

        // 布局中缺少必需的子视图时抛出
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // missingView throws with the resource name of the absent id, so a broken layout fails
        // here rather than later inside an observer.
        val btnDivider = ViewLookup.findChildViewById(view, R.id.btnDivider) ?: missingView(R.id.btnDivider)
        val root = view as ConstraintLayout
        val tvLabel = ViewLookup.findChildViewById(view, R.id.tvLabel) as AppCompatTextView?
            ?: missingView(R.id.tvLabel)
        val tvValue = ViewLookup.findChildViewById(view, R.id.tvValue) as AppCompatTextView?
            ?: missingView(R.id.tvValue)

        // Must come before the attribute block, because the property setters there write through
        // binding.
        binding = CertificationItemBinding(btnDivider, tvLabel, tvValue, root)

        if (attributeSet != null) {
            // Reads index 2 into label, 3 into value, 1 into dividerVisible and 0 into
            // attentionRequired. No default style attribute or resource is passed, and recycle
            // runs in finally even if a read throws.
            with(context.theme.obtainStyledAttributes(attributeSet, Styleables.certificationItem, 0, 0)) {
                try {
                    label = getString(2)
                    value = getString(3)
                    dividerVisible = getBoolean(1, false)
                    attentionRequired = getBoolean(0, false)
                } finally {
                    recycle()
                }
            }
        }
    }
}
