package app.nav.core

/** An effect that shows a dialog over the host's content, as the tracking tag's navigator gives them. */
typealias ViewHost = AltFragmentEffect
