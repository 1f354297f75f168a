/*
 * A two-button imperial/metric selector. A tap on either button flips `metric` and then reports
 * the new value to the registered listener. The setter keeps exactly one of the two buttons
 * selected, matching `metric`.
 */
package onekey.openlink.toolcontrol.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ImperialMetricBinding

class ImperialMetricSwitch(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    internal lateinit var binding: ImperialMetricBinding
    private var changeListener: ((ImperialMetricSwitch, Boolean) -> Unit)? = null

    var metric = false
        set(value) {
            // Assigning the current value leaves the buttons untouched.
            if (field != value) {
                field = value
                binding.btnImperial.isSelected = !field
                binding.btnMetric.isSelected = field
            }
        }

    init {
        binding = ImperialMetricBinding.inflate(LayoutInflater.from(context), this, true)

        // Both buttons flip the value rather than set it, so tapping Imperial while already
        // imperial switches to metric.
        binding.btnImperial.setOnClickListener {
            metric = !metric
            changeListener?.invoke(this@ImperialMetricSwitch, metric)
        }

        binding.btnMetric.setOnClickListener {
            metric = !metric
            changeListener?.invoke(this@ImperialMetricSwitch, metric)
        }

        // Needed because the setter skips the unchanged false value, so nothing would mark the
        // initial selection.
        binding.btnImperial.isSelected = !metric
        binding.btnMetric.isSelected = metric
    }

    fun setOnImperialMetricSwitchChangedListener(listener: (ImperialMetricSwitch, Boolean) -> Unit) {
        changeListener = listener
    }

}
