package onekey.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A panel with a summary row (its label and its value) over its [expandableContent], the one view that the layout
 * puts in it; [setExpanded] shows or hides that content. A tap on the summary row asks its
 * [OnExpansionChangeListener] for the other state.
 */
class ExpansionPanel(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val summaryLabel = TextView(context)
    private val summaryValue = TextView(context)

    lateinit var expandableContent: View
        private set

    /** Told, when the summary row is tapped, whether the content is to show. */
    fun interface OnExpansionChangeListener {
        fun onExpansionChanged(expanded: Boolean)
    }

    var onExpansionChangeListener: OnExpansionChangeListener? = null

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            addView(summaryLabel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(summaryValue)
            setOnClickListener { onExpansionChangeListener?.onExpansionChanged(expandableContent.visibility != VISIBLE) }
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
