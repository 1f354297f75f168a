/*
 * Shows placeholder text in the given colour and the app's regular body style, tagged for tests
 * and limited to a single line.
 */
package app.search

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.theme.AppTypography

@Composable
fun SearchPlaceholder(
    text: String,
    color: Color
) {
    Text(
        text = text,
        modifier = Modifier.testTag("search_placeholder"),
        color = color,
        maxLines = 1,
        style = AppTypography.Body.regular,
    )
}
