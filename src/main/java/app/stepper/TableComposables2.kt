/*
 * Holds sample table contents that show OptionsDropdown with each selected index and OptionTabs
 * with two tabs, plus a screen that stacks them all.
 */
package app.stepper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.Table
import app.ui.components.TableScope

object TableComposables2 {
    /**
     * Empty row content that draws nothing.
     */
    val buttonPreview: @Composable RowScope.() -> Unit = {}

    /**
     * Every dropdown sample passes a no-op selection callback and null as the last argument, so
     * choosing an option changes nothing; the three-option samples differ only in the index, 0, 1
     * and 2.
     */
    val optionsTable: @Composable TableScope.() -> Unit = {
        OptionsDropdown(listOf("OPTION 1", "OPTION 2", "OPTION 3"), 0, { _, _ -> }, null)
    }
    val optionsTable2: @Composable TableScope.() -> Unit = {
        OptionsDropdown(listOf("OPTION 1", "OPTION 2", "OPTION 3"), 1, { _, _ -> }, null)
    }
    val optionsTable3: @Composable TableScope.() -> Unit = {
        OptionsDropdown(listOf("OPTION 1", "OPTION 2", "OPTION 3"), 2, { _, _ -> }, null)
    }
    val twoOptionsTable: @Composable TableScope.() -> Unit = {
        OptionsDropdown(listOf("OPTION 1", "OPTION 2"), 0, { _, _ -> }, null)
    }
    /**
     * zip pairs labels and keys by position, giving ("OPTION 1", "tab_1") and ("OPTION 2",
     * "tab_2"), with 1 as the index argument.
     */
    val tabsTable: @Composable TableScope.() -> Unit = {
        OptionTabs(listOf("OPTION 1", "OPTION 2").zip(listOf("tab_1", "tab_2")), 1, {})
    }

     /**
      * Each sample sits in its own Table, inside a column padded by 16 dp with 16 dp between
      * tables.
      */
     val tableScreenContent: @Composable () -> Unit =
        @Composable
        { Column(  verticalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(16.dp)) {
            Table(content = optionsTable)
            Table(content = optionsTable2)
            Table(content = optionsTable3)
            Table(content = twoOptionsTable)
            Table(content = tabsTable)
        } }



}
