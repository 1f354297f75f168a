/*
 * Renders the item detail body by passing the fragment's state and view model, along with the
 * caller's padding and list state, to DetailLayout.
 */
package com.fendetia.feature.item.detail.core

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import devicedetail.DetailLayout

@Composable
internal fun ItemDetailContent(
    fragment: ItemDetailRewriteFragment,
    paddingValues: PaddingValues,
    lazyState: LazyListState,
    toolbarHeightUpdate: (Dp) -> Unit,
) {
    // Toolbar height changes reported by DetailLayout go straight back to the caller.
    DetailLayout(
        state = fragment.state,
        viewModel = fragment.viewModel,
        paddingValues = paddingValues,
        lazyListState = lazyState,
        onToolbarHeightChange = toolbarHeightUpdate,
    )
}
