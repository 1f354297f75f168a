package tablerows

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.table.TableScope
import app.util.Item

/** A table row with [label] and a field that shows [value] and hands each edit to [onValueChange]; [helpEnabled] adds the help mark. */
@Composable
fun TableScope.labelText(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    helpEnabled: Boolean = false,
) = Item(label) {
    Text(label, Modifier.weight(1f))
    if (helpEnabled) Icon(Icons.Filled.Info, contentDescription = null)
    TextField(value = value, onValueChange = onValueChange, singleLine = true, modifier = Modifier.weight(1f).testTag("$label field"))
}
