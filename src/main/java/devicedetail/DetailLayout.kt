package devicedetail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.devicedetail.DetailScreen
import app.devicedetail.ItemDetailRewriteState
import app.devicedetail.ItemDetailRewriteViewModel

/**
 * The item detail in the list layout: the detail screen (back goes to its view model), under the list
 * screen's bar. Its body scrolls itself, so the list's state stays at its top and the bar keeps its height.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun DetailLayout(
    state: ItemDetailRewriteState,
    viewModel: ItemDetailRewriteViewModel,
    paddingValues: PaddingValues,
    lazyListState: LazyListState,
    onToolbarHeightChange: (Dp) -> Unit,
) = DetailScreen(state, viewModel, paddingValues)
