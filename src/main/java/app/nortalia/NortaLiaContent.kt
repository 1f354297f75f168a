/*
 * Renders the single-line barcode entry row: a text field that mirrors textState and, while the
 * field holds text, a chevron button beside it. Typing updates textState through
 * TextChangeHandler. Both the keyboard's search action and the button launch the same submit
 * coroutine with the current text. The row's top padding follows screen height, and a placeholder
 * shows while the text is empty.
 */
package app.nortalia

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

@Composable
fun NortaLiaContent(
    textState: MutableState<String>,
    viewModel: NortaLiaViewModel
) {
    // For example, a 700 dp tall screen gets 16 dp of top padding and a 1300 dp screen gets 32 dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // Padding grows with the screen height; heights outside the known ranges get the largest value
    val topPadding = when (screenHeight) {
        in 0 until 600 -> 8.dp
        in 600 until 905 -> 16.dp
        in 905 until 1240 -> 16.dp
        else -> 32.dp
    }
    Row(
        modifier = Modifier.padding(top = topPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BasicTextField(
            value = textState.value,
            onValueChange = remember(textState) { TextChangeHandler(textState) },
            modifier = Modifier
                .padding(16.dp)
                .weight(1f)
                .semantics(mergeDescendants = false, properties = BarcodeFieldSemantics),
            textStyle = MaterialTheme.typography.body1,
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = SearchTextAction(viewModel, textState)
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                SearchPlaceholder(textState, innerTextField)
            }
        )
        // The submit button is composed only while the field holds text.
        if (textState.value.isNotEmpty()) {
            IconButton(
                onClick = SearchSubmitAction(viewModel, textState),
                modifier = Modifier.semantics(mergeDescendants = false, properties = ChevronButtonSemantics),
                content = ScannerComposables.iconHintLambda
            )
        }
    }
}
