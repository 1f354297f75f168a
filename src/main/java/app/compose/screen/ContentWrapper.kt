/*
 * Holds a RowsViewModel and, when invoked as a composable, renders TableDemoScreen bound to it.
 */
package app.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues

class ContentWrapper(private val content: RowsViewModel) {

    @Composable
    operator fun invoke(scope: PaddingValues) {
        TableDemoScreen(
            viewModel = content
        )
    }
}
