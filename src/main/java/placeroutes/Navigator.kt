package placeroutes

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects

/**
 * The screens that PlaceActivity opens first: the add-place flow's type choice and basic info, a
 * place's detail and its conversion to a type.
 */
interface Navigator : NavigationEffects {
    val basicInfo: FragmentEffect

    fun choosePlaceType(): FragmentEffect

    fun placeDetail(): FragmentEffect

    fun convertPlace(): FragmentEffect
}
