package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The table framework of app.table under the names that this package's callers import.
typealias TableStyle = app.table.TableStyle
typealias TableScope = app.table.TableScope
val LocalTableStyle = app.table.LocalTableStyle

@Composable
fun Table(modifier: Modifier = Modifier, text: String? = null, content: @Composable TableScope.() -> Unit) {
    app.table.Table(modifier, text, content)
}
