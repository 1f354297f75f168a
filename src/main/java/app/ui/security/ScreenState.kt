package app.ui.security

import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel
import onekey.openlink.lorvovel.compose.ui.connected.MaterialScreenState

/** What the connected tool's screen shows now. */
internal val EvnoRelViewModel.screenState: MaterialScreenState get() = connectionState
