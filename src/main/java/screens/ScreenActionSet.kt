package screens

import app.nav.core.NavigationEffects

/** Navigation effects of a screen's default actions; it adds none beyond NavigationEffects. */
interface ScreenActionSet : NavigationEffects
