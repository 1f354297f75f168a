/*
 * Adapts a DebugInfoViewModel into a composable that takes padding values; the padding is ignored
 * and DebugInfoScreen is shown.
 */
package app.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

class WrappedContent(private val content: DebugInfoViewModel) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        DebugInfoScreen(viewModel = content)
    }
}
