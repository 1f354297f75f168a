package app.ui.table

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import app.ui.components.ColorPalette

/** The tables' receiver ([app.table.TableScope]) under the name that the tool screens' rows extend. */
typealias TableScope = app.table.TableScope

/** A table of rows with no title ([app.table.Table]). */
@Composable
fun Table(modifier: Modifier = Modifier, content: @Composable TableScope.() -> Unit) =
    app.table.Table(modifier, null, content)

/** The colours of the tool screens' tables: the progress indicator that a row shows while a tool works. */
class TableColors(val progressIndicatorColor: Color)

val LocalTable = staticCompositionLocalOf { TableColors(ColorPalette.paletteColor3) }
