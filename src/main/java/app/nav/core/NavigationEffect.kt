package app.nav.core

/** Abstract [Effect] which specifies that only a [ContextHost] can execute this effect */
interface NavigationEffect : Effect<ContextHost>
