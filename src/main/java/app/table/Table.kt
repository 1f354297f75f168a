package app.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import app.ui.components.ColorPalette
import app.util.Item as TableRow

/**
 * How the tables of a screen look: [spacing] pads and separates them, [cornerRadius] rounds them,
 * [backgroundColor] is the screen behind them and, with [dividers], the line between their rows.
 */
data class TableStyle(val spacing: Dp, val cornerRadius: Dp, val backgroundColor: Color, val dividers: Boolean) {
    /** [spacing], as the rows of a list space their parts. */
    val itemSpacing: Dp get() = spacing

    constructor(spacing: Int, cornerRadius: Int, backgroundColor: Color, dividers: Boolean) :
        this(spacing.dp, cornerRadius.dp, backgroundColor, dividers)

    /** [backgroundColor], the screen behind the tables. */
    val background: Color get() = backgroundColor

    /** The space between the rows of a table inside a table's row: [spacing]. */
    val rowSpacing: Dp get() = spacing

    companion object {
        /** The app's table look, with [dividerColor] between the rows. */
        fun defaults(dividerColor: Color) = TableStyle(16, 0, dividerColor, true)

        /** The app's table look, with the colour of the [dividerColor] text style between the rows (the palette's, when it has none). */
        fun defaults(dividerColor: TextStyle) = defaults(dividerColor.color.takeOrElse { ColorPalette.paletteColor12 })
    }
}

val LocalTableStyle = staticCompositionLocalOf { TableStyle(16, 0, ColorPalette.paletteColor12, true) }

/** The receiver of a table's content: each [Item] added to it is one row. */
object TableScope {
    /** Whether the table's controls take input: a table's rows are enabled. */
    fun isEnabled(): Boolean = true
}

/** A row of the table: the fullest form of a table's row, [app.util.Item], without its label. */
@Composable
fun TableScope.Item(content: @Composable () -> Unit) = TableRow { content() }

/** A table with an optional title above its rows. */
@Composable
fun Table(modifier: Modifier = Modifier, text: String? = null, content: @Composable TableScope.() -> Unit) {
    TitledTable(text, modifier, null, content)
}

@Composable
fun TitledTable(
    title: String?,
    modifier: Modifier = Modifier,
    titleTag: String? = null,
    content: @Composable TableScope.() -> Unit,
) = SlottedTable(
    header = title?.let { { TableTitle(it, titleTag) } },
    modifier = modifier,
    content = content,
)

/** A table's title as the tables show it above their rows; [tag] names it for tests. */
@Composable
fun TableTitle(title: String, tag: String? = null) = Text(
    text = title,
    style = MaterialTheme.typography.overline,
    modifier = tag?.let { Modifier.testTag(it) } ?: Modifier,
)

/**
 * A table whose [header] stands above its rows and [footer] below them, each when given; [style], when given,
 * is the look of this table and of the tables inside it.
 */
@Composable
fun SlottedTable(
    header: (@Composable () -> Unit)?,
    footer: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
    style: TableStyle? = null,
    content: @Composable TableScope.() -> Unit,
) {
    CompositionLocalProvider(LocalTableStyle provides (style ?: LocalTableStyle.current)) {
        val current = LocalTableStyle.current
        Column(modifier) {
            if (header != null) {
                Box(Modifier.padding(bottom = 8.dp)) { header() }
            }
            // The rows stand 1 dp apart on the style's background, which shows as the divider.
            Column(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(current.cornerRadius))
                    .background(if (current.dividers) current.backgroundColor else MaterialTheme.colors.surface),
                verticalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                TableScope.content()
            }
            if (footer != null) {
                Box(Modifier.padding(top = 8.dp)) { footer() }
            }
        }
    }
}
