package table

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.key
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.table.Item

/** The tables' look ([app.table.LocalTableStyle]) under the name that the multi-item add's sections read. */
val LocalStyle = app.table.LocalTableStyle

/** How a table's rows are parted: by a line ([Divider.Full]) or not at all ([Divider.None]). */
data class TableRowStyle(val divider: Divider = Divider.Full) {
    enum class Divider { Full, None }
}

/**
 * A table inside a table's row: its rows stand as [rowStyle] lays them out, with a line under them unless
 * [dividerStyle] has none; a tap anywhere on it runs [sectionAction], when given.
 */
@Composable
fun TableScope.Table(
    modifier: Modifier = Modifier,
    sectionAction: (() -> Unit)? = null,
    rowStyle: Arrangement.Vertical = Arrangement.Top,
    dividerStyle: TableRowStyle = TableRowStyle(),
    content: @Composable TableScope.() -> Unit,
) = Item {
    Column(
        modifier = modifier.fillMaxWidth().let { if (sectionAction != null) it.clickable(onClick = sectionAction) else it },
        verticalArrangement = rowStyle,
    ) {
        app.table.TableScope.content()
        if (dividerStyle.divider == TableRowStyle.Divider.Full) Divider()
    }
}

/** A row of a table collection: the collection is its parent, so the parent's fill is the collection's. */
private object TableRowScope : LazyItemScope {
    override fun Modifier.fillParentMaxSize(fraction: Float) = fillMaxSize(fraction)
    override fun Modifier.fillParentMaxWidth(fraction: Float) = fillMaxWidth(fraction)
    override fun Modifier.fillParentMaxHeight(fraction: Float) = fillMaxHeight(fraction)
}

/** What a table collection's content adds: its rows, each drawn by index and kept apart by its key. */
class TableCollectionScope {
    internal class Rows(val count: Int, val key: ((index: Int) -> Any)?, val content: @Composable LazyItemScope.(index: Int) -> Unit)

    internal val rows = mutableListOf<Rows>()

    /** [count] rows, each keyed by [key], that [itemContent] draws by index; [contentType] is each row's kind. */
    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: @Composable LazyItemScope.(index: Int) -> Unit,
    ) {
        rows += Rows(count, key, itemContent)
    }
}

/**
 * A scrolling list of tables. [content] runs as the collection composes, so that it composes again when what the
 * content reads changes.
 */
@Composable
fun LazyTableCollection(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    content: TableCollectionScope.() -> Unit,
) = Column(modifier.verticalScroll(rememberScrollState()).padding(contentPadding)) {
    TableCollectionScope().apply(content).rows.forEach { rows ->
        for (index in 0 until rows.count) {
            key(rows.key?.invoke(index) ?: index) { TableRowScope.(rows.content)(index) }
        }
    }
}
