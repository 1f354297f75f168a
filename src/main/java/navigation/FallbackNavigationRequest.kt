package navigation

import app.nav.core.NavigationEffects

/** Navigation effects of a screen with no navigator of its own; it adds none beyond NavigationEffects. */
interface FallbackNavigationRequest : NavigationEffects
