package onekey.shared.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.ralvalia.mymilwaukee.R

/** A menu button that shows a dot at its end while [menuItemIndicator] is set. */
class MenuIndicatorButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {

    var menuItemIndicator: Boolean = false
        set(value) {
            field = value
            setCompoundDrawablesWithIntrinsicBounds(0, 0, if (value) R.drawable.menu_item_indicator else 0, 0)
        }
}
