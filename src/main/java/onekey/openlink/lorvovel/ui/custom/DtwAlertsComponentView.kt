/*
 * Card whose alert icon and badge tint follow hasAlerts. Each assignment to hasAlerts reruns
 * updateAppearance, even when the value does not change. total is stored, but its change hook does
 * nothing to the view. The init block inflates the layout and then draws the look for the default
 * of false.
 */
package onekey.openlink.lorvovel.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import databinding.DtwAlertsBinding
import extensions.toColor
import extensions.toDrawable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class DtwAlertsComponentView(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0) {

    var total: Int by TotalDelegate()
    var hasAlerts: Boolean by HasAlertsDelegate()

    internal val binding: DtwAlertsBinding

    init {
        binding = DtwAlertsBinding.inflate(LayoutInflater.from(context), this, true)
        // This must follow inflation because updateAppearance reads binding, and the delegate does
        // not fire for its starting value.
        updateAppearance()
    }

    private inner class TotalDelegate: ObservableProperty<Int>(0) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        }
    }
    private inner class HasAlertsDelegate: ObservableProperty<Boolean>(false) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            updateAppearance()
        }
    }

    /**
     * Icon and tint both come from hasAlerts: true gives new_alert with yellow, and false gives
     * no_alerts with gray.
     */
    fun updateAppearance() {
        val icon = (if (hasAlerts) R.drawable.new_alert else R.drawable.no_alerts).toDrawable(context)
        val color = (if (hasAlerts) R.color.yellow else R.color.gray).toColor(context)
        binding.icon.setImageDrawable(icon)
        binding.badge.background.setTint(color)
    }
}
