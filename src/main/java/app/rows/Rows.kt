package app.rows

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tablerow.NotificationRow

/** The item's notices, and whether a placeholder holds their place while they load. */
data class RowsState(val items: List<NotificationRow> = emptyList(), val showPlaceholder: Boolean = false)

/** Holds the notices' place while they load. */
@Composable
fun RowsPlaceholder() = Spacer(Modifier.height(48.dp))

/** A row with [text] that leads to another screen ([app.search.NavigationRow]), under the name that the catalog imports. */
@Composable
fun NavigationRow(text: String, onClick: () -> Unit) = app.search.NavigationRow(text = text, onClick = onClick)
