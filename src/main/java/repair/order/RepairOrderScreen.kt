/*
 * Forwards every argument unchanged to StartOrderScaffold, so the screen holds no state or logic
 * of its own, and each callback fires wherever the scaffold wires it.
 */
package repair.order

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

@Composable
fun RepairOrderScreen(
    repairState: RepairOrderState,
    contentPadding: PaddingValues,
    onBack: () -> Unit,
    onEdit: () -> Unit,
    onCall: () -> Unit,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
) {
    StartOrderScaffold(
        repairState = repairState,
        contentPadding = contentPadding,
        onBack = onBack,
        onEdit = onEdit,
        onCall = onCall,
        onSubmit = onSubmit,
        onCancel = onCancel,
    )
}
