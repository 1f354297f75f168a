/*
 * Adds one clickable card per product to a lazy list, in the given order. No key is passed to
 * items, so cards are tracked by their position in the list.
 */
package products

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import onekey.addflow.data.ProductSummary

/** One card a product, in list order, showing its title and subtitle; a card's click hands its product to [onSelected]. */
internal fun LazyListScope.addProductItems(
    visibleItems: List<ProductSummary>,
    onSelected: (ProductSummary) -> Unit,
) {
    // Each card's click captures the summary it draws, so the product passed to onSelected is the
    // one shown on that card.
    items(visibleItems) { summary ->
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clickable { onSelected(summary) },
            elevation = 2.dp,
        ) {
            Column(Modifier.padding(16.dp)) {
                Text(summary.title, style = MaterialTheme.typography.subtitle1)
                // An empty subtitle is skipped, leaving a card that shows only the title.
                if (summary.subtitle.isNotEmpty()) Text(summary.subtitle, style = MaterialTheme.typography.body2)
            }
        }
    }
}
