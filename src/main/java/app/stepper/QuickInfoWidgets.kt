package app.stepper

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.table.TableScope
import app.util.Item

/** The quick-info controls of a tool's tables. */
object QuickInfoWidgets {
    /** A switch that shows whether the tool is [locked] and hands each change to [onCheckedChange]. */
    @Composable
    fun LockToggle(locked: Boolean, onCheckedChange: (Boolean) -> Unit) =
        Switch(checked = locked, onCheckedChange = onCheckedChange, modifier = Modifier.testTag("lock_toggle"))

    /**
     * A table row with [title] at its start, tagged [fragmentKey], and a switch at its end, tagged [view], that
     * shows [checked] and hands each change to [onCheckedChange].
     */
    @Composable
    fun TableSwitchEditRow(
        title: String,
        view: String,
        fragmentKey: String,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
    ) = TableScope.Item(title) {
        Text(title, Modifier.weight(1f).testTag(fragmentKey))
        Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = Modifier.testTag(view))
    }

    /**
     * A table row of [label] with an arrow that opens and closes its quick information, calling [onToggle] on each
     * tap while [enabled]; a screen's row ([isScreen]) and a landscape one take the same form.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun quickInfo(scope: TableScope, label: String, onToggle: () -> Unit, isScreen: Boolean, enabled: Boolean, isLandscape: Boolean = false) {
        var open by remember { mutableStateOf(false) }
        scope.Item(label) {
            Text(label, Modifier.weight(1f))
            Icon(
                if (open) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = label,
                modifier = Modifier.clickable(enabled = enabled) { open = !open; onToggle() },
            )
        }
    }
}
