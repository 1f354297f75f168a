package placedetail

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

/** What `app.nav.assignedpeople.PlaceDetailNavigator` implements: leaving, going back, and the assigned people. */
interface PlaceDetailNavigation {
    val finish: NavigationEffect
    val pop: FragmentEffect
    val assignedPeopleFragment: FragmentEffect
}
