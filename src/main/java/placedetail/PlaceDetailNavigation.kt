package placedetail

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects

/** What `app.nav.assignedpeople.PlaceDetailNavigator` implements: leaving, going back, and the assigned people. */
interface PlaceDetailNavigation : NavigationEffects {
    val assignedPeopleFragment: FragmentEffect
}
