/*
 * Holds a single-choice prompt as a view effect and draws it as a dialog with a title, one
 * tappable row per option and a cancel button. Picking a row closes the dialog and then reports
 * that row's index, while cancelling or dismissing reports nothing.
 */
package alertdialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import effects.ViewEffect

/** Asks the user to pick one of [options]; [onOptionSelected] gets the picked index. */
class ValueAction(
    val title: String,
    val options: List<String>,
    val onOptionSelected: (Int) -> Unit,
    val cancelText: String,
) : ViewEffect

@Composable
internal fun ValueActionDialog(action: ValueAction, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Surface {
            Column(Modifier.padding(16.dp)) {
                Text(action.title, style = MaterialTheme.typography.h6)
                action.options.forEachIndexed { index, option ->
                    Text(
                        option,
                        Modifier.fillMaxWidth().clickable {
                            // onDismiss runs before onOptionSelected. The index is zero-based, so
                            // with options [A, B], tapping B passes 1.
                            onDismiss()
                            action.onOptionSelected(index)
                        }.padding(vertical = 12.dp)
                    )
                }
                // Cancel only calls onDismiss and never calls onOptionSelected.
                TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) { Text(action.cancelText) }
            }
        }
    }
}
