package repair.order

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.stepper.EditableField
import app.util3.TableScope

/**
 * The displayed value is always the placeholder resource text, not field data. The error flag
 * is set while field.isProvided is false.
 */
@Composable
fun TableScope.ProofOfPurchaseRow(
    repairState: RepairOrderState,
    onValueChange: () -> Unit,
) {
    val placeholder = stringResource(R.string.proof_of_purchase_placeholder)
    val field = repairState.proofOfPurchase
    EditableField(
        value = placeholder,
        label = stringResource(field.labelRes),
        onValueChange = onValueChange,
        error = !field.isProvided,
        ariaValueLabel = "proof_of_purchase_value",
        ariaLabelLabel = "proof_of_purchase_action",
    )
}
