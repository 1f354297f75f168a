/*
 * Shows seven day checkboxes and keeps a list of chosen DayFlag values in step with them. Every
 * click goes through toggleDay, which changes a copy of the selection and assigns it to selected.
 * That assignment runs the observable delegate, which redraws all boxes and then tells listener. A
 * toggle that would leave no day chosen is refused, so clicks never empty the selection, though
 * assigning an empty list to selected directly is accepted.
 */
package onekey.openlink.lorvovel.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.DaySelectorBinding
import extensions.toggle
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import time.DayFlag

class DaySelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: DaySelectorBinding

    var listener: ((List<DayFlag>) -> Unit)? = null

    var selected
        by SelectedProperty()

    /**
     * The hook compares lists, and list equality depends on order, so the same days in another
     * order still count as a change and redraw and notify.
     */
    private inner class SelectedProperty : ObservableProperty<List<DayFlag>>(listOf()) {
        override fun afterChange(property: KProperty<*>, oldValue: List<DayFlag>, newValue: List<DayFlag>) {
            if (oldValue != newValue) {
                // The boxes are redrawn before the listener runs, so the listener sees the view
                // already matching the new selection.
                updateCheckBoxes()
                listener?.invoke(selected)
            }
        }
    }

    init {
        binding = DaySelectorBinding.inflate(LayoutInflater.from(context), this, true)
        binding.wednesday.setOnClickListener {
            toggleDay(DayFlag.WEDNESDAY)
        }
        binding.tuesday.setOnClickListener {
            toggleDay(DayFlag.TUESDAY)
        }
        binding.thursday.setOnClickListener {
            toggleDay(DayFlag.THURSDAY)
        }
        binding.friday.setOnClickListener {
            toggleDay(DayFlag.FRIDAY)
        }
        binding.saturday.setOnClickListener {
            toggleDay(DayFlag.SATURDAY)
        }
        binding.monday.setOnClickListener {
            toggleDay(DayFlag.MONDAY)
        }
        binding.sunday.setOnClickListener {
            toggleDay(DayFlag.SUNDAY)
        }
    }

    /**
     * If the toggled copy comes out empty, selected keeps its old value and the boxes are only
     * redrawn from it, so the clicked box shows the kept state again instead of the click's own
     * check change.
     */
    fun toggleDay(day: DayFlag) {
        // A set copy leaves the current list untouched and lets each day appear at most once.
        val newselected = selected.toMutableSet()
        newselected.toggle(day)
        val list = newselected.toList()
        if (list.isNotEmpty()) {
            selected = list
        } else {
            updateCheckBoxes()
        }
    }

    /**
     * Every box is set from selected, not from its own click state, so this also undoes checks the
     * user made that toggleDay refused.
     */
    fun updateCheckBoxes() = with(binding) {
        sunday.isChecked = selected.contains(DayFlag.SUNDAY)
        monday.isChecked = selected.contains(DayFlag.MONDAY)
        tuesday.isChecked = selected.contains(DayFlag.TUESDAY)
        wednesday.isChecked = selected.contains(DayFlag.WEDNESDAY)
        thursday.isChecked = selected.contains(DayFlag.THURSDAY)
        friday.isChecked = selected.contains(DayFlag.FRIDAY)
        saturday.isChecked = selected.contains(DayFlag.SATURDAY)
    }
}
