/*
 * Shows the indicator image only on the option whose 1-based number equals the incoming value, and
 * hides the other three.
 */
package app.bindings

import databinding.SelectionBinding
import observers.StatusBinder

class SelectionIndicatorUpdater(
    private val binding: SelectionBinding
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Here 1 to 4 select option1 to option4, while null, 0 or any value above 4 hides all four
        // indicators.
        val i = value as Int?
        val indicator1 = binding.option1.indicator
        val isFirst = i != null && i == 1
        StatusBinder.setImageVisible(indicator1, isFirst)
        val indicator2 = binding.option2.indicator
        val isSecond = i != null && i == 2
        StatusBinder.setImageVisible(indicator2, isSecond)
        val indicator3 = binding.option3.indicator
        val isThird = i != null && i == 3
        StatusBinder.setImageVisible(indicator3, isThird)
        val indicator4 = binding.option4.indicator
        val isFourth = i != null && i == 4
        StatusBinder.setImageVisible(indicator4, isFourth)
    }
}
