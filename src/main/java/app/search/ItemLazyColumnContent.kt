/*
 * Fills a lazy list with one entry per string and draws each entry through ItemListContent.
 */
package app.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class ItemLazyColumnContent(
    private val items: List<String>,
    private val onItemClick: (Int) -> Unit,
    private val expandedState: MutableState<Boolean>,
): (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val itemCount = items.size
        // A null key makes the lazy list key each item by its position.
        val key = null as ((Int) -> Any)?
        val onClick = ItemListGetter(items)
        val content = ItemListContent(items, onItemClick, expandedState)
        return lazyListScope.items(
            count = itemCount,
            key = key,
            itemContent = content,
            contentType = onClick
        )
    }
}
