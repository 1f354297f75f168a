/*
 * Lays out a scrolling, padded column of three demo tables, one per row kind. Each table is bound
 * to its own remembered state holder: the single select table gets the option list and the
 * selected index, the stepper gets the counter, and the text table gets the string. The view model
 * parameter is never read.
 */
package app.compose.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.table.Table

/**
 * What the compose screen shows for [viewModel]: a table of each row kind (single select, stepper, text), whose
 * values stay while the screen shows.
 */
@Composable
fun ButtonStyle(@Suppress("UNUSED_PARAMETER") viewModel: RowsViewModel) {
    val options = remember { listOf("Movement", "Hourly", "Daily", "Weekly") }
    // Starts at index 0, so the first option, "Movement", is selected until the user picks
    // another.
    val selectedIndex = remember { mutableStateOf(0) }
    val counter = remember { mutableStateOf(0) }
    val text = remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Table(text = "Row + Single Select [SingleSelectRow]") { SingleSelectRowsContent(selectedIndex, options) }
        Table(text = "Row + Stepper [StepperRow]") { StepperRowContent(counter) }
        // Passes the content lambda that LabelTableContent builds over text, where the other two
        // tables use a trailing block.
        Table(text = "Row + Text [labelText]", content = LabelTableContent(text))
    }
}
