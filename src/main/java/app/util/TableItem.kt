package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.components.ColorPalette

/** The tables' receiver ([app.table.TableScope]) under the name that the notification card extends. */
typealias TableScope = app.table.TableScope

/** A table row laid out as a row of [content], as [app.table.Item] draws one; [label] names it for accessibility. */
@Composable
fun TableScope.Item(
    label: String? = null,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: @Composable RowScope.() -> Unit,
) {
    val labelled = label?.let { Modifier.semantics { contentDescription = it } } ?: Modifier
    Row(
        Modifier.fillMaxWidth().background(MaterialTheme.colors.surface).padding(16.dp).then(labelled),
        horizontalArrangement,
        verticalAlignment,
    ) { content() }
}

/** The app's colours that the notification card's buttons take, the accent that the edit person's labels take, and the recalibration icons' tint. */
data class AppColors(
    val buttonText: Color,
    val accent: Color = app.ui.components.AccentColor,
    val iconTint: Color = theme.ColorSpec.iconTint,
)

val LocalAppColors = staticCompositionLocalOf { AppColors(buttonText = ColorPalette.paletteColor3) }
