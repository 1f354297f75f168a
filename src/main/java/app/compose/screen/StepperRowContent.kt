/*
 * Shows one enabled stepper row over the given counter, with increment and decrement actions
 * remembered for each state object.
 */
package app.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.compose.table.TableScope
import app.stepper.StepperRow

@Composable
internal fun TableScope.StepperRowContent(value: MutableState<Int>) {

    // Reading value here subscribes this composable to the state, so it recomposes whenever the
    // count changes.
    val currentValue = value.value
    val increment = remember(value) { IncrementCounterAction(value) }
    val decrement = remember(value) { DecrementCounterAction(value) }

    StepperRow(
        label = "Label",
        value = currentValue,
        onIncrement = increment,
        onDecrement = decrement,
        enabled = true
    )
}
