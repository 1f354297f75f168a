package app.stepper

import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.table.TableScope
import app.util.Item

/** A row that offers [options], the one at [selected] chosen; each pick goes to [onSelect] with its index and text. [label], when given, stands before it. */
@Composable
fun TableScope.OptionsDropdown(options: List<String>, selected: Int, onSelect: (Int, String) -> Unit, label: String?) =
    SingleSelectRow(label ?: "", selected, onSelect, options)

/** A row of tabs, one for each label and test tag of [tabs], the one at [selected] marked; a tapped tab's index goes to [onSelect]. */
@Composable
fun TableScope.OptionTabs(tabs: List<Pair<String, String>>, selected: Int, onSelect: (Int) -> Unit) = Item {
    TabRow(selectedTabIndex = selected) {
        tabs.forEachIndexed { index, (label, tag) ->
            Tab(selected = index == selected, onClick = { onSelect(index) }, text = { Text(label) }, modifier = Modifier.testTag(tag))
        }
    }
}
