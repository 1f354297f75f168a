package app.nav.core

/** The navigation effects of a router that opens activities of its own. */
interface NavigationRouter : NavigationEffects
