package app.ui.table

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.table.Item as TableRow
import app.ui.components.AccentColor

/** The colours of a row's trailing content: a plain row's, a disabled row's and a clickable row's. */
data class RowColors(val normal: Color, val disabled: Color, val clickable: Color)

val LocalTableColors = staticCompositionLocalOf { RowColors(normal = Color.Black, disabled = Color.Gray, clickable = AccentColor) }

/** A row of the table with an optional [title] above its [content], which [onClick] runs when tapped (when given). */
@Composable
fun TableScope.Item(title: String?, onClick: (() -> Unit)?, content: @Composable () -> Unit) = TableRow {
    Column(onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier) {
        title?.let { Text(it, style = MaterialTheme.typography.overline) }
        content()
    }
}

/** A row of the table holding [content], tagged [testTag] when given, which [onClick] runs when tapped (when given). */
@Composable
fun TableScope.TableRow(testTag: String? = null, onClick: (() -> Unit)? = null, content: @Composable () -> Unit) = TableRow {
    var modifier = testTag?.let { Modifier.testTag(it) } ?: Modifier
    onClick?.let { modifier = modifier.clickable(onClick = it) }
    Column(modifier) { content() }
}
