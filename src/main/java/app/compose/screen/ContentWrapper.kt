package app.compose.screen

import androidx.compose.runtime.Composable
import U.g0_2

class ContentWrapper(private val content: RowsViewModel) {

    /**
     * Calling an instance renders TableDemoScreen with the held RowsViewModel.
     */
    @Composable
    operator fun invoke(scope: g0_2) {
        TableDemoScreen(
            viewModel = content
        )
    }
}
