/*
 * Callback that reports the chosen index and label first, then sets expanded to false.
 */
package app.stepper

import androidx.compose.runtime.MutableState

class SelectAndDismiss(
    private val onSelect: (Int, String) -> Unit,
    private val index: Int, private val label: String,
    private val expanded: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        onSelect(index, label)
        expanded.value = false
    }
}
