package onekey.openlink.lorvovel.compose.ui.connected

/** What the connected tool's screen shows ([EvnoRelViewModel.State]), under the name that its effect builders take. */
typealias MaterialScreenState = EvnoRelViewModel.State
