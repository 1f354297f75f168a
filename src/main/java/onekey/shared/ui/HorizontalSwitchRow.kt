package onekey.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat

/**
 * A settings row: its label (android:text) with a switch. Setting [itemSwitchValue] moves the
 * switch; a listener set with [setSwitchListener] hears each change.
 */
class HorizontalSwitchRow(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    val switchView = SwitchCompat(context).apply {
        text = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run { getText(0).also { recycle() } }
    }

    var itemSwitchValue: Boolean
        get() = switchView.isChecked
        set(value) {
            switchView.isChecked = value
        }

    init {
        addView(switchView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setSwitchListener(listener: (Boolean) -> Unit) {
        switchView.setOnCheckedChangeListener { _, isChecked -> listener(isChecked) }
    }
}
