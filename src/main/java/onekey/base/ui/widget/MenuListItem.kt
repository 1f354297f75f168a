package onekey.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A tappable row of a form: its text (the layout's android:text until one is set) above a secondary
 * line, which shows once it is set.
 */
class MenuListItem(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val itemText = TextView(context, attrs).apply { id = NO_ID }

    private val secondaryText = TextView(context).apply { visibility = GONE }

    init {
        orientation = VERTICAL
        isClickable = true
        addView(itemText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(secondaryText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setMenuListItemText(text: String) {
        itemText.text = text
    }

    fun setMenuSecondaryItemTextView(text: String) {
        secondaryText.text = text
        secondaryText.visibility = VISIBLE
    }
}
