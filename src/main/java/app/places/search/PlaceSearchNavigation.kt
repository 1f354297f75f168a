package app.places.search

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects

/** Where a place search goes: back, or to a place's edit screen (`app.places.edit.PlaceNavigationFactory`). */
interface PlaceSearchNavigation : NavigationEffects {
    fun editPlace(id: Long, showEditButton: Boolean): FragmentEffect
}
