package app.optout

import app.nav.core.NavigationEffects
import nav.Navigation.NavigationEffect

interface OptOutNavigation : NavigationEffects {
    /**
     * Dispatched when the user confirms deletion; finish comes from NavigationEffects.
     */
    val delete: NavigationEffect
}
