package app.nav.core

/** The host that a [NavigationEffect] runs on, under the name some navigators import. */
typealias LocalNavigator = ContextHost
