package rows

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import app.search.LabeledValueRow
import app.table.Item
import app.table.TableScope

/**
 * A table row with a [label] over a text field that shows [value] (or [hint] while empty) and hands each edit to
 * [onChange]; [tag] names the field for tests. [nextAllowed] lets the keyboard move on to the next field.
 */
@Composable
fun TextFieldRow(
    label: String,
    value: String,
    hint: String,
    tag: String,
    onChange: (String) -> Unit,
    tableScope: TableScope,
    editable: Boolean,
    nextAllowed: Boolean,
) = tableScope.Item {
    Column {
        Text(label, style = MaterialTheme.typography.caption)
        TextField(
            value = value,
            onValueChange = onChange,
            modifier = Modifier.fillMaxWidth().testTag(tag),
            enabled = editable,
            placeholder = { Text(hint) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = if (nextAllowed) ImeAction.Next else ImeAction.Done),
        )
    }
}

/** A table row with a [label] over [value] that runs [onClick] when tapped ([app.search.LabeledValueRow]). */
@Composable
fun ValueRow(ts: TableScope, label: String, value: String, onClick: () -> Unit) = ts.Item { LabeledValueRow(value, label, onClick) }
