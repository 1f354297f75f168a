/*
 * Composable content that shows the items in a LazyColumn, passing the list, the click callback
 * and the expanded state down to ItemLazyColumnContent.
 */
package app.search

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ItemListScreenContent(
    private val items: List<String>,
    private val onItemClick: (Int) -> Unit,
    private val expandedState: MutableState<Boolean>
): @Composable () -> Unit {
    @Composable
    override fun invoke() = LazyColumn(
        content = ItemLazyColumnContent(items, onItemClick, expandedState)
    )
}
