/*
 * Maps the place list's navigation requests to effects. Sort options and the place map return
 * dialog actions that are built once per navigator and reused on every call. The place filter
 * request returns a new PlaceActivityAction built from its three nullable arguments. Finish and
 * pop create a fresh effect on each read. Both dialog actions create their fragment through the
 * host's FragmentFactory and show it in android.R.id.content through showDialogOnce, keyed by a
 * tag.
 */
package app.places3

import android.os.Parcelable
import app.dialog.ScrollDialogFragment
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.fragmentManager
import app.nav.core.NavigationEffect
import app.nav.core.showDialogOnce
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.places.list.filterandsort.PlacesListFilterDialogFragment
import onekey.places.activity.PlaceActivityParams
import onekey.places.data.PlaceRequestSummary
import onekey.places.list.PlaceListNavigation
import onekey.places.list.PlaceListNavigation.PlaceListResults.FilterResult

/**
 * Navigator for the places list
 */
class PlaceListNavigator : PlaceListNavigation {

    /**
     * Created once per navigator, so repeated calls hand back the same action objects.
     */
    private val sortOptionsAction = ContentFragmentAction()
    /**
     * FilterResult is passed as the result the filter dialog receives in its arguments.
     */
    private val filterDialogAction = FilterDialogAction(FilterResult)

    override fun openSortOptions(): ContentFragmentAction = sortOptionsAction
    override fun openPlaceMap(): FilterDialogAction = filterDialogAction
    override val finish: NavigationEffect get() = FinishActivityEffect()
    /**
     * Each call wraps the ids and summary, any of which may be null, in a new PlaceActivityParams,
     * with no checks on them.
     */
    override fun openPlaceFilter(
        typeId: Int?,
        activePlaceId: Int?,
        placeRequestSummary: PlaceRequestSummary?
    ): PlaceActivityAction {
        return PlaceActivityAction(
            PlaceActivityParams(
                typeId = typeId,
                activePlaceId = activePlaceId,
                placeRequestSummary = placeRequestSummary
            )
        )
    }

    /**
     * Shows a ScrollDialogFragment, tagged with its class name.
     */
    class ContentFragmentAction : PlaceListAction.SortOptions {
        override operator fun invoke(host: FragmentHost) {
            // Going through fragmentFactory rather than a constructor lets a custom factory build
            // the fragment; the cast fails if that factory returns another type.
            host.showDialogOnce(
                tag = ScrollDialogFragment::class.java.name,
                fragment = host.fragmentManager.fragmentFactory.instantiate(
                    ScrollDialogFragment::class.java.classLoader,
                    ScrollDialogFragment::class.java.name
                ) as ScrollDialogFragment,
                containerId = android.R.id.content
            )
        }
    }

    /**
     * Shows the places filter dialog and hands it the given result through its arguments.
     */
    class FilterDialogAction(val result: Parcelable) : PlaceListAction.PlaceMap {
        override operator fun invoke(host: FragmentHost) {
            // The tag joins the class name with the result's string form, so different results
            // produce different tags for showDialogOnce.
            host.showDialogOnce(
                tag = "${PlacesListFilterDialogFragment::class.java.name}$result",
                fragment = (host.fragmentManager.fragmentFactory.instantiate(
                    PlacesListFilterDialogFragment::class.java.classLoader,
                    PlacesListFilterDialogFragment::class.java.name
                ) as PlacesListFilterDialogFragment).also {
                    // The result is stored under the fragment's own BUNDLE_KEY, the key that
                    // fragment reads it back with.
                    it.withArguments(BundlePair(it.BUNDLE_KEY, result))
                },
                containerId = android.R.id.content
            )
        }
    }

    /**
     * Each read builds a new ClearScreenStackAction.
     */
    override val pop: FragmentEffect get() = ClearScreenStackAction()
}
