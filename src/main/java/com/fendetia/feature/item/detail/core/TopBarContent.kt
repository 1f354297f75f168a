/*
 * Renders the top bar by passing the fragment's state, view model and padding to DetailScreen.
 */
package com.fendetia.feature.item.detail.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.devicedetail.DetailScreen

@Composable
internal fun TopBarContent(fragment: ItemDetailRewriteFragment, paddingValues: PaddingValues) {
    DetailScreen(
        fragment.state,
        fragment.viewModel,
        paddingValues,
    )
}
