/*
 * Lays out the repair order screen: a top bar with a back button, an edit button that appears only
 * on the review, and a call button, with the order's fields beneath it. Every field change is
 * routed to onEdit and the fields' continue goes to onSubmit. The toolbar's back calls onBack,
 * while the system back calls onCancel.
 */
package repair.order

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

/**
 * The repair order's screen: a bar with the way back, the call to the service center and, on the
 * review, the way back to editing; under it the order's form, whose button submits. The system's
 * back cancels the order.
 */
@Composable
fun StartOrderScaffold(
    repairState: RepairOrderState,
    contentPadding: PaddingValues,
    onBack: () -> Unit,
    onEdit: () -> Unit,
    onCall: () -> Unit,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
) {
    // The system back gesture cancels the order instead of calling onBack, so the two ways back
    // can behave differently.
    BackHandler(onBack = onCancel)
    // The scaffold's padding for the bar is passed to the fields so they start below it, and
    // contentPadding is passed on separately.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.start_repair_order)) },
                navigationIcon = {
                    IconButton(onClick = onBack, modifier = Modifier.testTag("start_repair_order_back")) {
                        // The test tag on the button identifies it; the icon has no content
                        // description of its own.
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (repairState.isReadOnly) {
                        // Shown only when the state is read-only, the review, so that onEdit leads
                        // back to editing.
                        IconButton(onClick = onEdit, modifier = Modifier.testTag("start_repair_order_edit")) {
                            Icon(Icons.Filled.Edit, contentDescription = null)
                        }
                    }
                    IconButton(onClick = onCall, modifier = Modifier.testTag("start_repair_order_call")) {
                        // The call button shows in both editing and review.
                        Icon(Icons.Filled.Call, contentDescription = null)
                    }
                },
            )
        },
    ) { barPadding ->
        RepairOrderFields(
            modifier = Modifier.padding(barPadding),
            scrollState = rememberScrollState(),
            contentPadding = contentPadding,
            repairState = repairState,
            onContinue = onSubmit,
            onModelNumberChange = onEdit,
            onDescriptionChange = onEdit,
            onSerialNumberChange = onEdit,
            onProofOfPurchaseChange = onEdit,
        )
    }
}
