/*
 * Shows a tagged clear button, drawn with ClearIcon, only while the query has text; tapping it
 * runs onClear through InvokeActionLambda.
 */
package app.search

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

@Composable
fun ClearButtonContent(
    query: String,
    onClear: () -> Unit,
    tint: Color
) {
    // An empty query composes nothing at all.
    if (query.isNotEmpty()) {
        IconButton(
            onClick = InvokeActionLambda(onClear),
            modifier = Modifier.testTag("scan_clear_button"),
        ) {
            ClearIcon(tint = tint)
        }
    }
}
