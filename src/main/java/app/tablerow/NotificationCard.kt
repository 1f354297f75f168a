package app.tablerow

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.table.Item
import app.table.TableScope

/** A notice about the item: its [title] and [text]. */
data class NotificationRow(val title: String, val text: String?)

/** A table row with a notice; an [emphasized] one shows its title in bold. */
@Composable
fun TableScope.NotificationCard(row: NotificationRow, emphasized: Boolean) {
    Item {
        Column {
            Text(row.title, fontWeight = if (emphasized) FontWeight.Bold else null)
            row.text?.let { Text(it) }
        }
    }
}
