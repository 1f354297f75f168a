package onekey.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A tappable row of a menu: its label, after what [inflateContent] adds (an icon, for one). */
open class MenuOptionItem(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val labelView: TextView

    var label: String
        get() = labelView.text.toString()
        set(value) {
            labelView.text = value
        }

    init {
        isClickable = true
        inflateContent()
        labelView = TextView(context).also { addView(it) }
    }

    /** Adds the row's content before the label; a plain row has none. */
    open fun inflateContent() {}
}
