/*
 * Renders a row's content as only the item's label text; the RowScope argument goes unused.
 */
package app.stepper

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class ItemTextContent(val item: ListItem) : @Composable ((RowScope) -> Unit) {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(item.label)
    }
}
