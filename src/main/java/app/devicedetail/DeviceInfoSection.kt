package app.devicedetail

import androidx.compose.runtime.Composable
import app.cellular.CellularNotice
import app.table.TableScope
import app.tablerow.NotificationCard

/**
 * Table content that shows the row carried by a visible cellular notice.
 */
@Composable
internal fun TableScope.DeviceInfoSection(
    notice: CellularNotice.Visible
) {
    // Always emphasized, unlike the plain rows from DetailTableContent.
    NotificationCard(notice.row, emphasized = true)
}
