/*
 * Renders a progress indicator for a possibly null progress value. The indicator's color comes
 * from the table provided through LocalTable.
 */
package app.ui.security

import androidx.compose.runtime.Composable
import app.ui.table.LocalTable
import d0.B2_2

class ProgressIndicatorContent(
    private val progress: Float?
) {
    @Composable
    fun Content() {
        val table = LocalTable.current
        // A null progress is passed on to B2_2.a as it is.
        B2_2.a(
            progress = progress,
            progressColor = table.progressIndicatorColor
        )
    }
}
