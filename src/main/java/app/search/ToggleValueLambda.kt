/*
 * Checkbox change handler that writes the new value into the shared state, then forwards it to
 * onCheckedChange.
 */
package app.search

import androidx.compose.runtime.MutableState

class ToggleValueLambda(
    private val valueState: MutableState<Boolean>,
    private val onCheckedChange: (Boolean) -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        valueState.value = checked
        onCheckedChange(checked)
    }
}
