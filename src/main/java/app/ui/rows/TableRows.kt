package app.ui.rows

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.table.TableScope
import app.util.Item

/** A table row with [label] at its start and [value] at its end. */
@Composable
fun TableScope.TableValueRow(label: String, value: String) = Item(label) {
    Text(label, Modifier.weight(1f))
    Text(value)
}

/** A table row with [label] at its start and a button reading [buttonText] at its end that runs [onClick]. */
@Composable
fun TableScope.TableButtonRow(label: String, buttonText: String, onClick: () -> Unit, enabled: Boolean) = Item(label) {
    Text(label, Modifier.weight(1f))
    TextButton(onClick = onClick, enabled = enabled) { Text(buttonText) }
}
