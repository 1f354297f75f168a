package designsystem

import androidx.compose.runtime.Composable
import app.table.TitledTable

/** The tables' receiver ([app.table.TableScope]) under the name that the design system's rows extend. */
typealias TableScope = app.table.TableScope

/** The tables' style (spacing, background colour) under the name that the purchase table reads. */
val LocalAppTheme = app.table.LocalTableStyle

/** A table under its [title] (or [tableTag], the name that the purchase screens give it), tagged [testTag]. */
@Composable
fun Table(
    title: String? = null,
    testTag: String? = null,
    tableTag: String? = null,
    content: @Composable TableScope.() -> Unit,
) = TitledTable(title ?: tableTag, titleTag = testTag, content = content)
