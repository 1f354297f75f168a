package app.cellular

import androidx.compose.runtime.Composable
import app.dorsaro.DorsaRo
import app.table.Table
import app.tablerow.NotificationCard
import app.tablerow.NotificationRow

/** A notice about the item's cellular tracker, shown or not. */
sealed class CellularNotice {
    data object Hidden : CellularNotice()
    data class Visible(val row: NotificationRow) : CellularNotice()
}

/** The item's cellular tracker: its [notice], whether its section shows, and its firmware ([dorsaRo]). */
data class CellularState(
    val notice: CellularNotice = CellularNotice.Hidden,
    val visible: Boolean = false,
    val dorsaRo: DorsaRo? = null,
    val rows: List<NotificationRow> = emptyList(),
)

/** The cellular tracker's rows. */
@Composable
fun CellularSection(cellular: CellularState) {
    Table { cellular.rows.forEach { NotificationCard(it, false) } }
}
