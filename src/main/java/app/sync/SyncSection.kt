package app.sync

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.table.Item
import app.table.Table
import com.ralvalia.mymilwaukee.R

/** The item's changes that wait to be sent: a [message] about them, shown while [visible]. */
data class SyncSectionState(val visible: Boolean = false, val message: String? = null)

/** The waiting changes with what the user can do: load the item again, send them, or leave them. */
@Composable
fun SyncSection(sync: SyncSectionState, onRefresh: () -> Unit, onConfirm: () -> Unit, onCancel: () -> Unit) {
    if (!sync.visible) return
    Table {
        Item {
            Row {
                Text(sync.message.orEmpty())
                TextButton(onClick = onRefresh) { Text(stringResource(R.string.item_detail_refresh)) }
                TextButton(onClick = onConfirm) { Text(stringResource(R.string.ok)) }
                TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel)) }
            }
        }
    }
}
