package app.stepper

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/** The tabs of a [TabGroup], each added by [item]. */
class TabGroupScope {
    internal class Page(val label: String, val key: Any, val content: @Composable ColumnScope.() -> Unit)

    internal val tabs = mutableListOf<Page>()

    /** A tab labelled [tabLabel]; [content] is its page. */
    fun item(tabLabel: String, key: Any, content: @Composable ColumnScope.() -> Unit) {
        tabs += Page(tabLabel, key, content)
    }
}

/** Tabs over the page of the one selected (the first, until another is tapped). */
@Composable
fun TabGroup(content: TabGroupScope.() -> Unit) {
    val tabs = TabGroupScope().apply(content).tabs
    var selected by rememberSaveable { mutableIntStateOf(0) }
    TabRow(selectedTabIndex = selected) {
        tabs.forEachIndexed { index, tab -> Tab(selected = index == selected, onClick = { selected = index }, text = { Text(tab.label) }) }
    }
    key(tabs[selected].key) { Column { tabs[selected].content(this) } }
}
