package app.ui.style

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** How a column of fields is laid out: its padding (dp), its background, and whether rows are divided. */
data class ColumnStyle(
    val horizontalPadding: Int,
    val verticalPadding: Int,
    val backgroundColor: Color,
    val dividers: Boolean,
)

/** The column style of the fields below, as a screen provides it. */
val LocalColumnStyle = staticCompositionLocalOf { ColumnStyle(0, 0, Color.Unspecified, false) }
