/*
 * Renders the serial number as a field that is always editable and labeled from its resource;
 * unlike the model number and description rows, it ignores isReadOnly.
 */
package repair.order

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.stepper.EditableField
import app.util3.TableScope

@Composable
fun TableScope.SerialNumberRow(
    repairState: RepairOrderState,
    onValueChange: () -> Unit,
) {
    val field = repairState.serialNumber
    EditableField(
        value = field.value,
        label = stringResource(field.labelRes),
        onValueChange = onValueChange,
        ariaValueLabel = "serial_number_value",
        ariaLabelLabel = "serial_number_action",
    )
}
