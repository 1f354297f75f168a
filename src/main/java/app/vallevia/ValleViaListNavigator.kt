/*
 * Implements list navigation by returning fragment and navigation effects that the host later
 * invokes, rather than navigating directly. Place editing and person removal build a fresh effect
 * per call carrying their arguments. navigateBack always returns the single searchAction held by
 * the navigator. finish, pop and rollupToBase create a new effect on every property read.
 */
package app.vallevia

import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.PopScreenStackAction
import app.nav.core.addFragment
import app.places.search.PlaceListFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.base.searchable.SearchableParams
import onekey.people.places.list.ValleViaListNavigation
import onekey.places.removeperson.RemovePersonConfirmationParams
import onekey.places.removeperson.RemovePersonFragment

class ValleViaListNavigator : ValleViaListNavigation {
    override fun placesForPerson(placeId: Long, isOrderIdScanRequired: Boolean): FragmentEffect {
        return PlaceEditAction(placeId, isOrderIdScanRequired)
    }

    override fun navigateBack(): FragmentEffect {
        return searchAction
    }

    /**
     * Opens PlaceListFragment with SearchableParams naming PlaceIdResult as the result, passing
     * null and 30 as the other arguments as given. It holds no state, so one instance can be
     * reused.
     */
    class PlaceSearchAction : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            val params = SearchableParams(
                ValleViaListNavigation.ValleViaListResults.PlaceIdResult, null, 30
            )
            val frag = host.fragmentFactory.instantiate(
                PlaceListFragment::class.java.classLoader,
                PlaceListFragment::class.java.name
            ) as PlaceListFragment
            frag.withArguments(BundlePair(frag.BUNDLE_KEY, params))
            host.addFragment(frag, true)
        }
    }

    /**
     * Created once per navigator, so repeated navigateBack calls return the same object.
     */
    val searchAction = PlaceSearchAction()

    override val finish: NavigationEffect get() {
        return FinishActivityEffect()
    }

    override val pop: FragmentEffect get() {
        return ClearScreenStackAction()
    }

    /**
     * Uses PopScreenStackAction, whereas pop uses ClearScreenStackAction.
     */
    override val rollupToBase: FragmentEffect get() {
        return PopScreenStackAction()
    }

    override fun removePersonConfirmation(
        personName: Int, buttonTextRes: Int, buttonContentDescriptionRes: Int
    ): FragmentEffect {
        return RemovePersonConfirmationAction(
            personName, buttonTextRes, buttonContentDescriptionRes
        )
    }

    /**
     * Carries the three resource ints from removePersonConfirmation into
     * RemovePersonConfirmationParams, with RemovePersonResult as resultId rather than the
     * PlaceIdResult used by the search action.
     */
    class RemovePersonConfirmationAction(
        val personName: Int, val buttonTextRes: Int, val buttonContentDescriptionRes: Int
    ) : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            val params = RemovePersonConfirmationParams(
                personName = personName,
                buttonTextRes = buttonTextRes,
                buttonContentDescriptionRes = buttonContentDescriptionRes,
                resultId = ValleViaListNavigation.ValleViaListResults.RemovePersonResult
            )
            val frag = host.fragmentFactory.instantiate(
                RemovePersonFragment::class.java.classLoader,
                RemovePersonFragment::class.java.name
            ) as RemovePersonFragment
            frag.withArguments(BundlePair(frag.BUNDLE_KEY, params))
            host.addFragment(frag, true)
        }
    }
}
