package app.stepper

import androidx.compose.material.Switch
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
}
