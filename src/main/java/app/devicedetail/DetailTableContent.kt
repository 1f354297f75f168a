package app.devicedetail

import androidx.compose.runtime.Composable
import app.table.TableScope
import app.tablerow.NotificationCard

/**
 * Table content that emits one [NotificationCard] per row of the state.
 */
@Composable
internal fun TableScope.DetailTableContent(
    state: ItemDetailRewriteState,
) {
    // One card per item, in list order and never emphasized; an empty list emits nothing.
    state.rows.items.forEach { item ->
        NotificationCard(item, false)
    }
}
