/*
 * Adapts three-argument list content to a two-argument form by fixing the scaffold padding, and
 * passes the list state and toolbar-height callback through unchanged.
 */
package alertdialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal fun HelpScaffoldContent(
	scaffoldContent: @Composable (PaddingValues, LazyListState, (Dp) -> Unit) -> Unit,
	paddingValues: PaddingValues,
): @Composable (LazyListState, (Dp) -> Unit) -> Unit = { state, toolbarHeightUpdate ->
	scaffoldContent(paddingValues, state, toolbarHeightUpdate)
}
