package rows

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.table.Item
import app.table.TableScope

/** The row's leading [icon] and its [title] over an optional [subtitle], filling the space left. */
@Composable
private fun androidx.compose.foundation.layout.RowScope.IconAndTitle(icon: Painter, title: String, subtitle: String?, titleTag: String?) {
    Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp))
    Column(Modifier.weight(1f).padding(start = 16.dp)) {
        Text(title, modifier = titleTag?.let { Modifier.testTag(it) } ?: Modifier)
        subtitle?.let { Text(it, style = MaterialTheme.typography.caption) }
    }
}

/** The info button that follows a row's content when the row has a [chevronIcon]. */
@Composable
private fun SecondaryIcon(chevronIcon: Painter?, onSecondaryIconClick: () -> Unit) {
    chevronIcon?.let { IconButton(onClick = onSecondaryIconClick) { Icon(it, contentDescription = null) } }
}

private val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)

/** A table row with an [icon], a [title] and a [subtitle] under it. */
@Composable
fun TableScope.DetailRow(title: String, subtitle: String, icon: Painter) = Item {
    Row(rowModifier, verticalAlignment = Alignment.CenterVertically) { IconAndTitle(icon, title, subtitle, null) }
}

/**
 * A table row with an [icon], a [title] and a switch that shows [checked] and hands each change to [onCheckedChange]
 * while [enabled]; tapping the row runs [onClick], its [chevronIcon] runs [onSecondaryIconClick].
 */
@Composable
fun TableScope.SwitchRow(
    title: String,
    onClick: () -> Unit,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    icon: Painter,
    enabled: Boolean,
    chevronIcon: Painter? = null,
    onSecondaryIconClick: () -> Unit = {},
) = Item {
    Row(rowModifier.clickable(enabled, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        IconAndTitle(icon, title, null, null)
        SecondaryIcon(chevronIcon, onSecondaryIconClick)
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled, modifier = Modifier.testTag(title))
    }
}

/**
 * A table row with an [icon], a [title] and the option of [options] at [selectedIndex]; while [enabled], tapping it
 * runs [onClick] and lists the options, and the one picked goes to [onOptionSelected].
 */
@Composable
fun TableScope.PrecedingIconRow(
    title: String,
    onClick: () -> Unit,
    selectedIndex: Int,
    onOptionSelected: (Int) -> Unit,
    options: List<String>,
    icon: Painter,
    chevronIcon: Painter? = null,
    enabled: Boolean = true,
    onSecondaryIconClick: () -> Unit = {},
    testTag: String? = null,
) = Item {
    var expanded by remember { mutableStateOf(false) }
    Box {
        Row(
            rowModifier.clickable(enabled) { onClick(); expanded = true },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconAndTitle(icon, title, options.getOrNull(selectedIndex), testTag)
            SecondaryIcon(chevronIcon, onSecondaryIconClick)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEachIndexed { index, option ->
                DropdownMenuItem(onClick = { expanded = false; onOptionSelected(index) }) { Text(option) }
            }
        }
    }
}

/**
 * A table row that warns: an [indicatorColor] mark, an [icon], a [title] over a [subtitle]; tapping it runs [onClick],
 * its [chevronIcon] runs [onSecondaryIconClick].
 */
@Composable
fun TableScope.SlowRow(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    icon: Painter,
    indicatorColor: Color,
    chevronIcon: Painter? = null,
    onSecondaryIconClick: () -> Unit = {},
) = Item {
    Row(rowModifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.padding(end = 8.dp).size(8.dp, 24.dp).background(indicatorColor))
        IconAndTitle(icon, title, subtitle, null)
        SecondaryIcon(chevronIcon, onSecondaryIconClick)
    }
}
