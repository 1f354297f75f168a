/*
 * Opens the place list as a picker within orphan tool reassignment, tagged with PlaceIdResult as
 * its result key. It follows the same create, attach-arguments and add steps as the person picker.
 */
package braviLix

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.fragmentManager
import nav.FragmentNavigator
import onekey.base.searchable.SearchableParams
import onekey.places.orphantool.OrphanToolReassignmentNavigation
import app.places.search.PlaceListFragment

class PlaceSearchDestination : FragmentEffect {

    override fun invoke(fragmentHost: FragmentHost) {
        // PlaceIdResult separates a place selection from a person selection coming back to the
        // same reassignment screen.
        val params = SearchableParams(
            OrphanToolReassignmentNavigation.OrphanToolReassignmentResults.PlaceIdResult,
            null,
            30
        )

        // Instantiation goes through the host's FragmentFactory so the fragment is built the same
        // way the FragmentManager would rebuild it.
        val fragmentFactory = fragmentHost.fragmentManager.fragmentFactory
        val classLoader = PlaceListFragment::class.java.classLoader
        val fragment = fragmentFactory.instantiate(
            classLoader,
            PlaceListFragment::class.java.name
        ) as PlaceListFragment
        // The params ride in the arguments Bundle, so the result key is kept across configuration
        // changes.
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
        FragmentNavigator.add(fragmentHost, fragment, true)
    }
}
