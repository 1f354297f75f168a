/*
 * Decoration box for the barcode field that shows a faded hint at 0.3 alpha while the text is
 * empty, then draws the real field.
 */
package app.nortalia

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

@Composable
fun SearchPlaceholder(
    textState: MutableState<String>,
    content: @Composable () -> Unit
) {
    if (textState.value.isEmpty()) {
        Text(
            text = stringResource(R.string.enter_barcode_number),
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.3f),
            style = MaterialTheme.typography.body1
        )
    }
    // content is called on every path, since skipping it would leave the text field itself
    // undrawn.
    content()
}
