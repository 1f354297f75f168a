package onekey.openlink.lorvovel.compose.ui.connected

/** The connected tool screen's ways out ([EvnoRelNavigation]), under the name that its effect builders take. */
typealias MaterialScreenState = EvnoRelNavigation
