package app.compose.table

import androidx.compose.runtime.Composable

/** The tables' look ([app.table.TableStyle]) under the name that the row demos take. */
typealias RowStyle = app.table.TableStyle

/** A table under [label] in [rowStyle] ([table.Table]). */
@Composable
fun Table(label: String, rowStyle: RowStyle, content: @Composable TableScope.() -> Unit) =
    table.Table(title = label, style = rowStyle, content = content)
