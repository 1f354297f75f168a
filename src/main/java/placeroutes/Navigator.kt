package placeroutes

import app.nav.core.FragmentEffect
import com.ralvalia.mymilwaukee.places.list.addplace.choosetype.ChoosePlaceTypeNavigation

/**
 * The screens that PlaceActivity opens first: the add-place flow's type choice and basic info, a
 * place's detail and its conversion to a type. The type choice's navigation is the same
 * navigator, so that its basic info step opens through it.
 */
interface Navigator : ChoosePlaceTypeNavigation {
    fun choosePlaceType(): FragmentEffect

    fun placeDetail(): FragmentEffect

    fun convertPlace(): FragmentEffect
}
