package onekey.addflow.add.item

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** The add-item form's tracking switch, set from the view state. */
class ToggleSwitch(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {
    fun setValue(value: Boolean) {
        if (isChecked != value) isChecked = value
    }
}
