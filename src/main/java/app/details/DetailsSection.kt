package app.details

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.table.Item
import app.table.Table

/** The item's further details, each a label with its value. */
data class DetailsState(val rows: List<Pair<String, String>> = emptyList())

/** The details in a table, none when there are none. */
@Composable
fun DetailsSection(details: DetailsState) {
    if (details.rows.isEmpty()) return
    Table { details.rows.forEach { (label, value) -> Item { Text("$label: $value") } } }
}
