package rows

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.table.Item
import app.table.TableScope

private val settingRowModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)

/**
 * A table row with a [title] (tagged [titleTestTag]), its [infoButton] and a switch (tagged [testTag]) that shows
 * [checked] and hands each change to [onCheckedChange].
 */
@Composable
fun TableScope.ToggleButtonContainer(
    title: String,
    testTag: String,
    titleTestTag: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    infoButton: @Composable () -> Unit,
) = Item {
    Row(settingRowModifier, verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.testTag(titleTestTag))
        infoButton()
        Row(Modifier.weight(1f), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.End) {
            Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = Modifier.testTag(testTag))
        }
    }
}

/** A table row with a [title] (tagged [testTag]) and its value, which [content] shows after it. */
@Composable
fun TableScope.ValueRow(title: String, testTag: String, content: @Composable RowScope.() -> Unit) = Item {
    Row(settingRowModifier, verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f).testTag(testTag))
        content()
    }
}
