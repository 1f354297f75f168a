/*
 * Adds one row per paged inventory entry to a lazy list, each followed by a 4 dp spacer.
 */
package app.inventory.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import inventory.InventoryEntry
import app.util2.Utils

class ListContent(
    private val items: LazyPagingItems<InventoryEntry>,
    private val onDateSelected: ((Long) -> Unit)
) {

    operator fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // items[index] is null for an entry not yet loaded; the row is then skipped, but the
            // spacer is still emitted.
            items(items.itemCount) { index ->
                items[index]?.run {
                    ListItem(name, details, amount, location) {
                        // A click on the row reports the entry's id through onDateSelected.
                        onDateSelected(id)
                    }
                }
                Utils.surfaceLayout(Modifier.height(4.dp))
            }
        }
    }
}
