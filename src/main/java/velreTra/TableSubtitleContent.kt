/*
 * Composable callable that draws the left and right subtitle strings as two Text elements. Each
 * element has its own test tag so UI tests can locate it.
 */
package velreTra

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import values.Text

private class TableSubtitleContent(
    private val leftValue: String,
    private val rightValue: String
) {
    @Composable
    operator fun invoke() {
        Text(
            modifier = Modifier.testTag("table_subtitle_left_value"),
            text = leftValue
        )
        Text(
            modifier = Modifier.testTag("table_subtitle_right_value"),
            text = rightValue
        )
    }
}
