package table

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.table.Item
import app.table.SlottedTable
import app.table.TableTitle

/** The tables' look ([app.table.TableStyle]) under the name that the demo and the add tools screens import. */
typealias TableStyle = app.table.TableStyle

val LocalTableStyle = app.table.LocalTableStyle

/** A table under its [title], tagged [testTag]; [style], when given, is its look. */
@Composable
fun Table(
    title: String? = null,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    style: TableStyle? = null,
    content: @Composable TableScope.() -> Unit,
) = SlottedTable(
    header = title?.let { { TableTitle(it, testTag) } },
    modifier = modifier,
    style = style,
    content = content,
)

/** A table with a [header] above its rows and a [footer] below them. */
@Composable
fun Table(
    header: @Composable () -> Unit,
    footer: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
    content: @Composable TableScope.() -> Unit,
) = SlottedTable(header, footer, modifier, content = content)

/** One row of a table ([app.table.Item]). */
@Composable
fun TableScope.TableRow(content: @Composable () -> Unit) = Item(content)
