package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The tables' receiver, look and the look's local ([app.table]) under the names that the tool details import. */
typealias TableScope = app.table.TableScope

typealias TableStyle = app.table.TableStyle

val LocalTableStyle = app.table.LocalTableStyle

/** A table with an optional title ([app.table.Table]). */
@Composable
fun Table(modifier: Modifier = Modifier, text: String? = null, content: @Composable TableScope.() -> Unit) =
    app.table.Table(modifier, text, content)
