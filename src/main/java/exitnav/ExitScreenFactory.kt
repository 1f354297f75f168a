package exitnav

import app.nav.core.NavigationEffects

/** Navigation effects of a screen that can only leave; it adds none beyond NavigationEffects. */
interface ExitScreenFactory : NavigationEffects
