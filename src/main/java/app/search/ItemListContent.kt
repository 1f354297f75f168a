/*
 * Draws one list row: the string at the given index as padded, clickable text inside a column,
 * tagged item_status for tests.
 */
package app.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

class ItemListContent(
    private val items: List<String>,
    private val onItemClick: (Int) -> Unit,
    private val expandedState: MutableState<Boolean>,
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException if index is outside items; the lazy list only passes
        // indices below items.size.
        val item = items[index]
        Column {
            // Remembered against the callback, index and state, so the click action is rebuilt
            // only when one of them changes between recompositions.
            val onClick = remember(onItemClick, index, expandedState) {
                ItemStatusClickAction(
                    onClick = onItemClick,
                    index = index,
                    expandedState = expandedState
                )
            }
            // Padding comes before clickable, so the 16dp gap lies outside the clickable area.
            Text(
                text = item,
                modifier = Modifier
                    .padding(16.dp)
                    .clickable(onClick = onClick)
                    .testTag("item_status")
            )
        }
    }
}
