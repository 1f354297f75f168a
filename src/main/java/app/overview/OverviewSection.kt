package app.overview

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.devicedetail.ItemDetailRewriteViewModel
import app.table.Item
import app.table.Table

/** Who has the item and where it is: the names of its [person], [place] and [division], once it has them. */
data class OverviewState(val person: String? = null, val place: String? = null, val division: String? = null)

/** The item's person, place and division; tapping one chooses another. */
@Composable
fun OverviewSection(overview: OverviewState, viewModel: ItemDetailRewriteViewModel) {
    val rows = listOfNotNull(
        overview.person?.let { it to viewModel::onPersonClicked },
        overview.place?.let { it to viewModel::onPlaceOptionsClicked },
        overview.division?.let { it to viewModel::onDivisionClicked },
    )
    if (rows.isEmpty()) return
    Table { rows.forEach { (name, onClick) -> Item { Text(name, Modifier.clickable { onClick() }) } } }
}
