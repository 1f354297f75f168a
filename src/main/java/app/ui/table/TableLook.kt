package app.ui.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.util.Item as TableRow

/** The tables' look ([app.table.TableStyle]) under the name that the tool screens give it. */
typealias TableStyle = app.table.TableStyle

/** The tables' look that a screen provides ([app.table.LocalTableStyle]). */
val LocalTableStyle = app.table.LocalTableStyle

/** The tables' look ([app.table.LocalTableStyle]), by which the tool screens space a row's parts ([TableStyle.itemSpacing]). */
val LocalDimensions = app.table.LocalTableStyle

/** The line around a table's row, by its [style]. */
class ItemBorder private constructor(val style: Style) {
    /** [None]: no line, the row stands on the table's background alone. */
    enum class Style { None }

    companion object {
        fun of(style: Style) = ItemBorder(style)
    }
}

/** A table's row ([app.util.Item]) of [content], laid out by [horizontalArrangement], with [border] around it. */
@Composable
fun TableScope.Item(horizontalArrangement: Arrangement.Horizontal, border: ItemBorder, content: @Composable RowScope.() -> Unit) =
    when (border.style) {
        ItemBorder.Style.None -> TableRow(horizontalArrangement = horizontalArrangement, content = content)
    }
