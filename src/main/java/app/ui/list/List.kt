package app.ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util.Item as TableRow

/** The tables' receiver ([app.table.TableScope]) under the name that the education list extends. */
typealias ListScope = app.table.TableScope

/** The look of the tables ([app.table.LocalTableStyle]): its [app.table.TableStyle.itemSpacing] separates a row's parts. */
val LocalSpacing = app.table.LocalTableStyle

/** A table's row ([app.util.Item]) of [content], which [onClick] runs when tapped (when given). */
@Composable
fun ListScope.Item(onClick: (() -> Unit)?, content: @Composable RowScope.() -> Unit) =
    Box(onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier) { TableRow(content = content) }
