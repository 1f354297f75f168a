package alertdialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.MaterialTheme

/**
 * When the button's contentColor is null, the label takes the theme color instead.
 */
internal fun TextButtonContent(
    model: DialogButton,
): @Composable RowScope.() -> Unit = {
    val text = model.text
    val color = model.contentColor ?: MaterialTheme.colors.primary
    Text(text = text, color = color)
}
