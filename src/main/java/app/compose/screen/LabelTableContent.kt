/*
 * Builds table content with two text rows bound to the same string state, so typing in either row
 * changes what both rows show; only the second row turns help on.
 */
package app.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import table.TableScope
import tablerows.labelText

fun LabelTableContent(textState: MutableState<String>): @Composable TableScope.() -> Unit = {
    labelText(
        label = "Label",
        value = textState.value,
        onValueChange = {
            textState.value = it
        }
    )

    labelText(
        label = "Label with Help",
        value = textState.value,
        helpEnabled = true,
        onValueChange = {
            textState.value = it
        }
    )
}
