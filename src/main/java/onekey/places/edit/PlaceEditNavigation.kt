package onekey.places.edit

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

/** Where the place edit screen goes: back ([pop]) and the division picker, which answers [PlaceEditResults.DivisionIdResult]. */
interface PlaceEditNavigation : NavigationEffects {

    val searchableDivisionList: FragmentEffect

    abstract class PlaceEditResults<T>(key: String) : ResultKeyGroup<T>(key) {
        @Parcelize
        object DivisionIdResult : PlaceEditResults<Long>("division ID result")
    }
}
