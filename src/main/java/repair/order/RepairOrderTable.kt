package repair.order

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.table.LocalTableStyle
import app.table.TableScope
import app.table.TableStyle
import app.table.TitledTable

/** The tables' style (spacing, background) under the name that the repair order form reads. */
val LocalAppTheme = LocalTableStyle

val TableStyle.background: Color get() = backgroundColor

/** A table of the form under its [label], which [ariaLabel] tags. */
@Composable
fun Table(label: String, ariaLabel: String, content: @Composable TableScope.() -> Unit) =
    TitledTable(label, titleTag = ariaLabel, content = content)
