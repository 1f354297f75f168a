/*
 * Declares the navigation effects the place list can ask for and a typed key for the filter
 * screen's Boolean result. The list's placeDetail forwards its arguments to openPlaceFilter by
 * position, so typeId becomes filterId and placeId becomes sortId.
 */
package onekey.places.list

import app.nav.core.NavigationEffects
import app.places3.PlaceActivityAction
import app.places3.PlaceListAction
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.places.data.PlaceRequestSummary

interface PlaceListNavigation: NavigationEffects {

    fun openPlaceFilter(
        filterId: Int?,
        sortId: Int?,
        summary: PlaceRequestSummary?
    ): PlaceActivityAction

    /** A place's screens ([openPlaceFilter]), under the name that the list click listener calls. */
    fun placeDetail(typeId: Int?, placeId: Int?, summary: PlaceRequestSummary?) = openPlaceFilter(typeId, placeId, summary)

    fun openSortOptions(): PlaceListAction.SortOptions

    fun openPlaceMap(): PlaceListAction.PlaceMap

    abstract class PlaceListResults<T : Any>(name: String) : ResultKeyGroup<T>(name) {
        @Parcelize
        object FilterResult : PlaceListResults<Boolean>("filter result")
    }
}
