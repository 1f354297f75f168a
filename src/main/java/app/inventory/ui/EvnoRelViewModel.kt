package app.inventory.ui

/** The connected tool's view model, which the tool's alert list ([EvnoRelScreen]) shares. */
typealias EvnoRelViewModel = onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel

/** What the tool's alert list shows: the connected tool's state, with the query and the selected timeout. */
typealias EvnoRelUiState = onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel.State
