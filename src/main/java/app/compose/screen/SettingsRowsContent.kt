/*
 * Lays out a scrolling showcase of tables, where each Table receives the shared row style, a label
 * and a content slot. Most slots come ready-made from ComponentPreviews. The input row, the
 * stepper and the single-select rows instead get lambdas over state. The input text and the
 * stepper count are remembered here, while the selected index and the options come from the
 * caller, so the caller owns the selection.
 */
package app.compose.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.table.RowStyle
import app.compose.table.Table
import app.compose.theme.contentSpacing

@Composable
fun SettingsRowsContent(
    rowStyle: RowStyle,
    selectedIndex: MutableState<Int>,
    options: List<String>
) {

    // The outer column fills the screen and scrolls vertically, so the stack of tables stays
    // reachable when it is taller than the viewport; the scroll position is remembered across
    // recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {

        // The inner column pads its content and separates its children by the same contentSpacing
        // value it uses for the padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentSpacing()),
            verticalArrangement = Arrangement.spacedBy(contentSpacing())
        ) {
            // Remembered so typed text survives recomposition; it starts from a preset digit
            // string and is lost only when this composable leaves composition.
            val inputValue = remember { mutableStateOf("123456789") }
            Table(
                label = "Row + Input State [InputRow]",
                rowStyle = rowStyle,
                content = { InputRowContent(inputValue) }
            )
            Table(
                label = "Row [TextButtonRow]",
                rowStyle = rowStyle,
                content = ComponentPreviews.tableLabelSlotContent
            )
            Table(
                label = "Row + Next Icon [NavigationRow]",
                rowStyle = rowStyle,
                content = ComponentPreviews.slotLabelContent
            )
            Table(
                label = "Row + Value [TextValueRow]",
                rowStyle = rowStyle,
                content = ComponentPreviews.tableNumberFieldContent
            )
            Table(
                label = "Row + Value & Next Icon [NavigationRow]",
                rowStyle = rowStyle,
                content = ComponentPreviews.tableNumberSlotContent
            )
            Table(
                label = "Row + Scanner Icon [TextButtonRow]",
                rowStyle = rowStyle,
                content = ComponentPreviews.tableOptionsContent
            )
            // TableDemoContent sits between the tables as a separate item and receives no row
            // style.
            TableDemoContent()
            Table(
                label = "Row + Value & Scanner Icon [TextButtonRow]",
                rowStyle = rowStyle,
                content = ComponentPreviews.tableNumberContent
            )
            Table(
                label = "Row + Switch [SwitchRow]",
                rowStyle = rowStyle,
                content = ComponentPreviews.tableHelpTextContent
            )
            Table(
                label = "Row + Contained Button (Primary) [ActionButtonRow]",
                rowStyle = rowStyle,
                content = ComponentPreviews.labelBooleanContent
            )
            Table(
                label = "Row + Contained Button (Secondary) [ActionButtonRow]",
                rowStyle = rowStyle,
                content = ComponentPreviews.labelBooleanFalseContent
            )
            // The key 0 is constant, so this acts like plain remember: the stepper count starts at
            // 0 and is kept across recompositions.
            val stepperValue = remember(0) { mutableStateOf(0) }
            Table(
                label = "Row + Stepper [StepperRow]",
                rowStyle = rowStyle,
                content = { StepperRowContent(stepperValue) }
            )
            // Passes the caller's selection state down, so all three single-select rows show and
            // change the same index.
            Table(
                label = "Single Select Rows [SingleSelectRow]",
                rowStyle = rowStyle,
                content = { SingleSelectRowsContent(selectedIndex, options) }
            )
        }
    }
}
