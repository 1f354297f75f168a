package onekey.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A panel with a summary row (its label and its value) over its [expandableContent], the one view that the layout
 * puts in it; [setExpanded] shows or hides that content.
 */
class ExpansionPanel(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val summaryLabel = TextView(context)
    private val summaryValue = TextView(context)

    lateinit var expandableContent: View
        private set

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            addView(summaryLabel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(summaryValue)
        })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        expandableContent = getChildAt(1)
    }

    fun setExpanded(expanded: Boolean) {
        expandableContent.visibility = if (expanded) VISIBLE else GONE
    }

    fun setSummaryLabel(label: CharSequence?) {
        summaryLabel.text = label
    }

    fun setSummaryValue(value: CharSequence?) {
        summaryValue.text = value
    }
}
