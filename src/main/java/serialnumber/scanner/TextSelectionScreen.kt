/*
 * Shows the scanner's recognized text as a scrollable column of buttons under a bold label. A tap
 * records the text as the tapped one in the view model's state and hands it to the caller.
 */
package serialnumber.scanner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The photo's text under [label], one button a text box; a tapped one is the pick ([onTagSelected]). */
@Composable
fun TextSelectionScreen(label: String, viewModel: ScannerViewModel, onTagSelected: (String) -> Unit) {
    // Recomposes whenever the view model's state changes, such as when onStart fills textBoxes.
    val state by viewModel.state.collectAsState()
    // The padding comes after verticalScroll, so it sits inside the scrolled content.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(label, fontWeight = FontWeight.Bold)
        // Each box becomes a string through ResultTextExtractor, and empty strings are dropped.
        // Two boxes with the same text give two buttons.
        state.textBoxes.map(ResultTextExtractor).filter { it.isNotEmpty() }.forEach { text ->
            TextButton(onClick = {
                viewModel.setState(tappedTextBoxesUpdate(listOf(text)))
                onTagSelected(text)
            }) { Text(text) }
        }
    }
}
