/*
 * Bridges the view model to the EvnoRelPanel by passing the current state through and wrapping the
 * view model in one handler object per panel callback.
 */
package app.inventory.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * Composable that renders the [EvnoRelPanel].
 */
@Composable
internal fun AlertListContent(
    state: EvnoRelUiState,
    viewModel: EvnoRelViewModel,
    @Suppress("UNUSED_PARAMETER") padding: PaddingValues
) {
    // The handlers are not remembered, so each recomposition builds new ones.
    EvnoRelPanel(
        state = state,
        onQueryChanged = OnQueryChanged(viewModel),
        onDismissClick = OnDismissClicked(viewModel),
        onCloseClick = OnCloseClicked(viewModel),
        onTimeoutSelected = OnTimeoutSelected(viewModel)
    )
}
