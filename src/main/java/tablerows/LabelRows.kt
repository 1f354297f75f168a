package tablerows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import app.table.TableScope
import app.util.Item

/** The row's leading [icon] and its [label]. */
@Composable
private fun RowScope.Lead(label: String, icon: Painter?) {
    if (icon != null) Icon(icon, contentDescription = null)
    Text(label, Modifier.weight(1f))
}

/** The row's trailing button, showing [buttonIcon], which runs [rowAction]. */
@Composable
private fun Trailing(buttonIcon: ImageVector?, rowAction: () -> Unit, enabled: Boolean = true) {
    if (buttonIcon != null) IconButton(onClick = rowAction, enabled = enabled) { Icon(buttonIcon, contentDescription = null) }
}

/** A table row with [icon], [label] and [value]. */
@Composable
fun TableScope.labelWithIconValue(label: String, value: String, icon: Painter) = Item(label) {
    Lead(label, icon)
    Text(value)
}

/** A table row with [label] and [value] that runs [rowAction] when tapped; [buttonIcon] adds a button that runs it too. */
@Composable
fun TableScope.labelWithValue(
    label: String,
    value: String,
    rowAction: () -> Unit,
    icon: Painter? = null,
    buttonIcon: ImageVector? = null,
) = Item(label) {
    Row(Modifier.weight(1f).clickable(onClick = rowAction)) {
        Lead(label, icon)
        Text(value)
    }
    Trailing(buttonIcon, rowAction)
}

/** A table row with [label] and a switch showing [value] that hands each change to [onValueChange]. */
@Composable
fun TableScope.labelWithSwitch(
    label: String,
    rowAction: () -> Unit,
    value: Boolean,
    onValueChange: (Boolean) -> Unit,
    icon: Painter? = null,
    buttonIcon: ImageVector? = null,
) = Item(label) {
    Lead(label, icon)
    Switch(checked = value, onCheckedChange = onValueChange, modifier = Modifier.testTag("$label switch"))
    Trailing(buttonIcon, rowAction)
}

/** A table row with [label] and the [selectedIndex] entry of [list], which opens the list when [enabled]; each pick goes to [onValueChange] with its index and text. */
@Composable
fun TableScope.labelWithSelector(
    label: String,
    rowAction: () -> Unit,
    selectedIndex: Int,
    onValueChange: (Int, String) -> Unit,
    list: List<String>,
    icon: Painter? = null,
    buttonIcon: ImageVector? = null,
    enabled: Boolean = true,
) = Item(label) {
    var expanded by remember { mutableStateOf(false) }
    Lead(label, icon)
    Row(Modifier.wrapContentSize()) {
        TextButton(onClick = { expanded = true }, enabled = enabled, modifier = Modifier.testTag("$label value")) {
            Text(list.getOrElse(selectedIndex) { "" })
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            list.forEachIndexed { index, option ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onValueChange(index, option)
                }) { Text(option) }
            }
        }
    }
    Trailing(buttonIcon, rowAction, enabled)
}
