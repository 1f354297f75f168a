package app.status

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.table.Item
import app.table.Table

/** A failure to send the item's changes ([showError]) or a notice about them, with its [message]. */
data class StatusState(val showError: Boolean = false, val showNotice: Boolean = false, val message: String? = null)

/** The status message; tapping an error tries again. */
@Composable
fun StatusSection(state: StatusState, onRetry: () -> Unit) {
    Table {
        Item { Text(state.message.orEmpty(), Modifier.clickable(enabled = state.showError, onClick = onRetry)) }
    }
}
