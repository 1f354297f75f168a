package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import app.util.Item as TableRow

/** A table's row with its [label] ([app.util.Item]), under the name that the table's buttons (app.stepper) import. */
@Composable
fun TableScope.Item(label: String? = null, content: @Composable RowScope.() -> Unit) =
    TableRow(label = label, content = content)

/** The palette's colours of the controls ([ColorPalette.current]) in a composition. */
internal val LocalColorPalette = staticCompositionLocalOf { ColorPalette.current }
