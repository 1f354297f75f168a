package app.typography

import app.nav.core.NavigationEffects

/** Navigation effects of the material typography screen; it adds none beyond NavigationEffects. */
interface MaterialTypographyNavigation : NavigationEffects
