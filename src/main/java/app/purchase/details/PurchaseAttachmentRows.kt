package app.purchase.details

import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.table.TableScope
import app.ui.rows.TableButtonRow
import app.util.Item

/**
 * The purchase's attachment (the order information's picture): its add while there is none, else the attachment,
 * which a tap opens, with its edit and its removal.
 */
@Composable
fun TableScope.PurchaseAttachmentRows(
    purchaseInfo: PurchaseInformationState,
    onAddAttachment: () -> Unit,
    onAttachmentClick: () -> Unit,
    onRemoveAttachment: () -> Unit,
    onAttachmentEdit: () -> Unit,
) {
    val label = stringResource(R.string.attachment_of_purchase_table_header)
    if (purchaseInfo.orderInfoUrl == null) {
        TableButtonRow(label, stringResource(R.string.purchase_attachment_add), onAddAttachment, enabled = true)
    } else {
        Item(label) {
            TextButton(onClick = onAttachmentClick, modifier = Modifier.weight(1f)) { Text(purchaseInfo.orderInfoButtonValue) }
            TextButton(onClick = onAttachmentEdit) { Text(stringResource(R.string.purchase_attachment_edit)) }
            TextButton(onClick = onRemoveAttachment) { Text(stringResource(R.string.purchase_attachment_remove)) }
        }
    }
}
