package routes

import app.nav.core.NavigationEffects

/** Navigation effects of the default routes; it adds none beyond NavigationEffects. */
interface NavRoutes : NavigationEffects
