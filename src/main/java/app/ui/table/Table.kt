package app.ui.table

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The tables' receiver ([app.table.TableScope]) under the name that the tool screens' rows extend. */
typealias TableScope = app.table.TableScope

/** A table of rows with no title ([app.table.Table]). */
@Composable
fun Table(modifier: Modifier = Modifier, content: @Composable TableScope.() -> Unit) =
    app.table.Table(modifier, null, content)
