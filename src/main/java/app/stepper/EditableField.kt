package app.stepper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.table.Item
import app.table.TableScope

/**
 * A row of a table that shows a field's [value] and, at its end, [label], the action that a tap on the row
 * ([onValueChange]) takes; [error] shows the value in the error colour. The aria labels tag the value and the label.
 */
@Composable
fun TableScope.EditableField(
    value: String,
    label: String,
    onValueChange: () -> Unit,
    error: Boolean = false,
    ariaValueLabel: String,
    ariaLabelLabel: String,
) = FieldRow(value, label, Modifier.clickable(onClick = onValueChange), error, ariaValueLabel, ariaLabelLabel)

/** The same row as [EditableField], which no tap changes. */
@Composable
fun TableScope.ReadOnlyField(value: String, label: String, ariaValueLabel: String, ariaLabelLabel: String) =
    FieldRow(value, label, Modifier, false, ariaValueLabel, ariaLabelLabel)

@Composable
private fun TableScope.FieldRow(value: String, label: String, modifier: Modifier, error: Boolean, valueTag: String, labelTag: String) {
    Item {
        Row(Modifier.fillMaxWidth().then(modifier), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(value, Modifier.testTag(valueTag), color = if (error) MaterialTheme.colors.error else Color.Unspecified)
            Text(label, Modifier.testTag(labelTag), color = MaterialTheme.colors.primary)
        }
    }
}
