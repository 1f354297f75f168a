package misc

import app.nav.core.NavigationEffects

/** Navigation effects of the misc screens; it adds none beyond NavigationEffects. */
interface MiscNavigationTarget : NavigationEffects
