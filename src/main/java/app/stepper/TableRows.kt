package app.stepper

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.table.TableScope
import app.util.Item

/**
 * A table row with [label] and the chosen one of [options] ([value], its index), which opens the list of options
 * when [enabled]; each pick goes to [onValueChange] with its index and text. [showHelp] adds the help mark, and
 * [onReset], when given, a button that puts the choice back.
 */
@Composable
fun TableScope.SingleSelectRow(
    label: String,
    value: Int,
    onValueChange: (Int, String) -> Unit,
    options: List<String>,
    enabled: Boolean = true,
    showHelp: Boolean = false,
    onReset: (() -> Unit)? = null,
) = Item(label) {
    var expanded by remember { mutableStateOf(false) }
    Text(label, Modifier.weight(1f))
    if (showHelp) Icon(Icons.Filled.Info, contentDescription = null)
    Row(Modifier.wrapContentSize()) {
        TextButton(onClick = { expanded = true }, enabled = enabled, modifier = Modifier.testTag("$label value")) {
            Text(options.getOrElse(value) { "" })
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEachIndexed { index, option ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onValueChange(index, option)
                }) { Text(option) }
            }
        }
    }
    if (onReset != null) {
        IconButton(onClick = onReset, enabled = enabled) { Icon(Icons.Filled.Refresh, contentDescription = null) }
    }
}

/** A table row with [label], [value] and the buttons that take one off it ([onDecrement]) and add one ([onIncrement]). */
@Composable
fun TableScope.StepperRow(
    label: String,
    value: Int,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit,
    enabled: Boolean = true,
) = Item(label) {
    Text(label, Modifier.weight(1f))
    TextButton(onClick = onDecrement, enabled = enabled, modifier = Modifier.testTag("$label decrement")) { Text("-") }
    Text(value.toString(), Modifier.testTag("$label value"))
    TextButton(onClick = onIncrement, enabled = enabled, modifier = Modifier.testTag("$label increment")) { Text("+") }
}
