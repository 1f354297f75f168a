/*
 * Shows three single-select rows that share one selection state: one enabled, one disabled, and
 * one enabled with help and a reset. Each row reads the current index and gets a callback
 * remembered per state object, so the lambdas are rebuilt only when a different MutableState is
 * passed in.
 */
package app.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.compose.table.TableScope
import app.stepper.SingleSelectRow

@Composable
internal fun TableScope.SingleSelectRowsContent(selectedIndex: MutableState<Int>, options: List<String>) {
    SingleSelectRow(
        label = "Enabled",
        value = selectedIndex.value,
        onValueChange = remember(selectedIndex) { EnabledSwitchCallback(selectedIndex) },
        options = options
    )

    SingleSelectRow(
        label = "Disabled",
        value = selectedIndex.value,
        onValueChange = remember(selectedIndex) { DisabledSwitchCallback(selectedIndex) },
        options = options,
        enabled = false
    )

    // Only this row receives onReset, which sets the shared index back to zero and so changes all
    // three rows.
    SingleSelectRow(
        label = "Enabled with Help",
        value = selectedIndex.value,
        onValueChange = remember(selectedIndex) { EnabledWithHelpSwitchCallback(selectedIndex) },
        options = options,
        showHelp = true,
        onReset = remember(selectedIndex) { ResetValueAction(selectedIndex) }
    )

}
