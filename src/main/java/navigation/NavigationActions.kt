package navigation

import app.nav.core.NavigationEffects

/** Navigation effects of a flow; it adds none beyond NavigationEffects. */
interface NavigationActions : NavigationEffects
