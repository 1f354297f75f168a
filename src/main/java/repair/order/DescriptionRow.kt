/*
 * Shows the order's description as one table row: a read-only field with a blank label when
 * repairState.isReadOnly is true, and otherwise an editable field labeled from the field's string
 * resource.
 */
package repair.order

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.stepper.EditableField
import app.stepper.ReadOnlyField
import app.util3.TableScope

@Composable
fun TableScope.DescriptionRow(
    repairState: RepairOrderState,
    onValueChange: () -> Unit,
) {
    val description = repairState.description
    if (repairState.isReadOnly) {
        ReadOnlyField(
            value = description.value,
            label = "",
            ariaValueLabel = "description_value",
            ariaLabelLabel = "description_action",
        )
    } else {
        // The callback takes no arguments, so an edit only signals a change and never carries the
        // new text; the caller reads the value from repairState.
        EditableField(
            value = description.value,
            label = stringResource(description.labelRes),
            onValueChange = onValueChange,
            ariaValueLabel = "description_value",
            ariaLabelLabel = "description_action",
        )
    }
}
