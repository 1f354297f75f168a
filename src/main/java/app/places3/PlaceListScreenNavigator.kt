package app.places3

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import onekey.places.activity.PlaceActivityParams
import onekey.places.data.PlaceRequestSummary
import onekey.places.list.PlaceListNavigation

/**
 * Stands in for PlaceListNavigator (pending/, beside this file), which can't compile while the places
 * filter dialog (PlacesListFilterDialogFragment) waits in pending/ and its dialog actions aren't
 * PlaceListActions. It opens a place's screens (PlaceActivity) as that navigator does. The sort
 * options (a ScrollDialogFragment, which that navigator shows with a showDialogOnce form that the
 * build lacks) and the place map (the filter dialog) open nothing; no control in the build asks for them.
 */
class PlaceListScreenNavigator : PlaceListNavigation {

    override fun openPlaceFilter(filterId: Int?, sortId: Int?, summary: PlaceRequestSummary?): PlaceActivityAction =
        PlaceActivityAction(PlaceActivityParams(typeId = filterId, activePlaceId = sortId, placeRequestSummary = summary))

    override fun openSortOptions(): PlaceListAction.SortOptions = object : PlaceListAction.SortOptions {
        override fun invoke(navigator: FragmentHost) = Unit
    }

    override fun openPlaceMap(): PlaceListAction.PlaceMap = object : PlaceListAction.PlaceMap {
        override fun invoke(navigator: FragmentHost) = Unit
    }

    override val finish: NavigationEffect get() = FinishActivityEffect()

    override val pop: FragmentEffect get() = ClearScreenStackAction()
}
