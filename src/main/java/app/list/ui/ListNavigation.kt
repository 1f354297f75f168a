package app.list.ui

import app.nav.core.NavigationEffects

/** Navigation effects of the list screens; it adds none beyond NavigationEffects. */
interface ListNavigation : NavigationEffects
