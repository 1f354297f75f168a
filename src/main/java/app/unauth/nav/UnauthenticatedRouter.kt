package app.unauth.nav

import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects

/** The way back to the signed-out screens (UnauthenticatedActivity), as from signing out. */
interface UnauthenticatedRouter : NavigationEffects {
    fun createUnauthenticatedAction(): NavigationEffect
}
