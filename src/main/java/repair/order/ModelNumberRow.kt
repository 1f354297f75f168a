/*
 * Shows the model number as one table row, switching on repairState.isReadOnly between a read-only
 * field with a blank label and an editable field labeled from the field's string resource.
 */
package repair.order

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.stepper.EditableField
import app.stepper.ReadOnlyField
import app.util3.TableScope

@Composable
fun TableScope.ModelNumberRow(
    repairState: RepairOrderState,
    onValueChange: () -> Unit,
) {
    val modelNumber = repairState.modelNumber
    if (repairState.isReadOnly) {
        // The read-only branch receives neither the label resource nor onValueChange, so the
        // callback cannot fire in this mode.
        ReadOnlyField(
            value = modelNumber.value,
            label = "",
            ariaValueLabel = "model_number_value",
            ariaLabelLabel = "model_number_action",
        )
    } else {
        EditableField(
            value = modelNumber.value,
            label = stringResource(modelNumber.labelRes),
            onValueChange = onValueChange,
            ariaValueLabel = "model_number_value",
            ariaLabelLabel = "model_number_action",
        )
    }
}
