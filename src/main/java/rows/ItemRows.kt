package rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.table.Item
import app.table.TableScope

private val itemRowModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)

private fun Modifier.tagged(tag: String?) = tag?.let { testTag(it) } ?: this

/** A row's [title] over its [value] (empty when none), the value tagged [valueTestTag]. */
@Composable
private fun TitleAndValue(title: String, value: String?, titleTestTag: String?, valueTestTag: String?) = Column {
    Text(title, style = MaterialTheme.typography.caption, modifier = Modifier.tagged(titleTestTag))
    Text(value.orEmpty(), modifier = Modifier.tagged(valueTestTag))
}

/** A table row with a [title] over its [value] that runs [onClick] when tapped; each part tagged for tests. */
@Composable
fun TableScope.InfoRow(
    title: String,
    value: String?,
    rowTestTag: String? = null,
    titleTestTag: String? = null,
    valueTestTag: String? = null,
    onClick: () -> Unit,
) = Item {
    Box(itemRowModifier.clickable(onClick = onClick).tagged(rowTestTag)) { TitleAndValue(title, value, titleTestTag, valueTestTag) }
}

/** A table row with a [title] over its [value] that runs [onClick] when tapped. */
@Composable
fun TableScope.DetailRow(
    title: String,
    value: String?,
    onClick: () -> Unit,
    rowTestTag: String? = null,
    titleTestTag: String? = null,
    valueTestTag: String? = null,
) = InfoRow(title, value, rowTestTag, titleTestTag, valueTestTag, onClick)

/**
 * A table row named [name] that shows the option at [selectedIndex] (none when it is -1); a tap opens the [options],
 * and the one picked goes to [onSelect] with its index.
 */
@Composable
fun TableScope.SelectionDropdown(
    name: String,
    selectedIndex: Int,
    onSelect: (Int, String) -> Unit,
    options: List<String>,
    testTag: String? = null,
) = Item {
    var expanded by remember { mutableStateOf(false) }
    Box(itemRowModifier.clickable { expanded = true }.tagged(testTag)) {
        TitleAndValue(name, options.getOrNull(selectedIndex), null, testTag?.let { "${it}_value" })
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEachIndexed { index, option ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onSelect(index, option)
                }) { Text(option) }
            }
        }
    }
}

/**
 * A table row with a [label] over a text field that shows [value] and hands each edit to [onValueChange]; the label is
 * tagged [id], the field [idValue]; [trailingContent] follows the field.
 */
@Composable
fun TableScope.TextFieldRow(
    label: String,
    value: String?,
    id: String? = null,
    idValue: String,
    onValueChange: (String) -> Unit,
    trailingContent: (@Composable () -> Unit)? = null,
) = Item {
    Column(itemRowModifier) {
        Text(label, style = MaterialTheme.typography.caption, modifier = Modifier.tagged(id))
        TextField(
            value = value.orEmpty(),
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().testTag(idValue),
            singleLine = true,
            trailingIcon = trailingContent,
        )
    }
}

/** A table row with a [title] and the [count] of items, with a button that takes one off and one that adds one. */
@Composable
fun TableScope.ItemsCountHeader(title: String, count: Int, onRemove: () -> Unit, onAdd: () -> Unit) = Item {
    Row(itemRowModifier, verticalAlignment = Alignment.CenterVertically) {
        Text(title, modifier = Modifier.weight(1f))
        TextButton(onClick = onRemove, modifier = Modifier.testTag("remove_item")) { Text("-") }
        Text(count.toString(), modifier = Modifier.testTag("items_count"))
        TextButton(onClick = onAdd, modifier = Modifier.testTag("add_item")) { Text("+") }
    }
}

/** A table row with a [title] and a button ([buttonContent]) that runs [onClick]. */
@Composable
fun TableScope.ActionRow(
    title: String,
    onClick: () -> Unit,
    titleTestTag: String? = null,
    buttonTestTag: String? = null,
    buttonContent: @Composable () -> Unit,
) = Item {
    Row(itemRowModifier, verticalAlignment = Alignment.CenterVertically) {
        Text(title, modifier = Modifier.weight(1f).tagged(titleTestTag))
        TextButton(onClick = onClick, modifier = Modifier.tagged(buttonTestTag)) { buttonContent() }
    }
}
