package tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.table.TableScope

/** The tables of `app.table` under the names that the tool's screens import. */
typealias TableStyle = app.table.TableStyle

val LocalTableStyle = app.table.LocalTableStyle

@Composable
fun Table(modifier: Modifier = Modifier, content: @Composable TableScope.() -> Unit) =
    app.table.Table(modifier, null, content)
