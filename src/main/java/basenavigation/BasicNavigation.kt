package basenavigation

import app.nav.core.NavigationEffects

/** Navigation effects of a basic flow; it adds none beyond NavigationEffects. */
interface BasicNavigation : NavigationEffects
