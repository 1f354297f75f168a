package components

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.table.LocalTableStyle
import app.table.TableScope
import app.table.TableStyle
import app.table.TitledTable

/** A screen's spacing, corners, background and dividers: the tables' style, which the screen provides to its tables. */
typealias ScreenStyle = TableStyle

val LocalScreenStyle = LocalTableStyle

/** The text styles that a screen's rows take, from the app's theme. */
class TextStyles(val body: TextStyle)

object LocalTextStyles {
    val current: TextStyles
        @Composable get() = TextStyles(MaterialTheme.typography.body1)
}

/** A table under its [title]. */
@Composable
fun Table(title: String, modifier: Modifier, content: @Composable TableScope.() -> Unit) =
    TitledTable(title, modifier, content = content)
