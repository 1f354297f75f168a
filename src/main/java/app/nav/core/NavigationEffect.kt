package app.nav.core

/** Abstract [Effect] which specifies that only a [ContextHost] can execute this effect */
fun interface NavigationEffect : Effect<ContextHost>
