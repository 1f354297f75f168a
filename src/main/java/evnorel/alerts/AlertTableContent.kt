package evnorel.alerts

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.table.Item
import app.table.TableScope
import app.tablecell.ButtonStyle
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.EvnoRelInfoAlert

/** A row for each of the tool's alerts (its title over its message, and its clear action), then the way to support. */
@Composable
fun TableScope.AlertTableContent(alerts: List<EvnoRelInfoAlert>, onSupportClicked: () -> Unit) {
    alerts.forEach { alert ->
        Item {
            Column {
                Text(alert.title, fontWeight = FontWeight.Bold)
                Text(alert.message)
            }
        }
        val onClear = alert.onClear
        if (alert.showClearAction && onClear != null) {
            ButtonStyle(stringResource(R.string.clear_alert), onClear)
        }
    }
    ButtonStyle(stringResource(R.string.contact_support), onSupportClicked)
}
