/*
 * Opens the searchable person list as a picker within orphan tool reassignment, tagged with
 * PersonIdResult as its result key. The fragment is added through FragmentNavigator on the given
 * host.
 */
package braviLix

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.fragmentManager
import nav.FragmentNavigator
import onekey.base.searchable.SearchableParams
import onekey.places.orphantool.OrphanToolReassignmentNavigation

class PersonSearchDestination : FragmentEffect {

    override fun invoke(fragmentHost: FragmentHost) {
        // The result key tells the reassignment flow which picker produced a selection. The other
        // two arguments are passed exactly as written here.
        val params = SearchableParams(
            OrphanToolReassignmentNavigation.OrphanToolReassignmentResults.PersonIdResult,
            null,
            30
        )
        // Going through the host FragmentFactory by class name lets the framework rebuild the same
        // fragment type, with the same factory, after recreation.
        val fragmentFactory = fragmentHost.fragmentManager.fragmentFactory
        val classLoader = SearchablePersonListFragment::class.java.classLoader
        val fragment = fragmentFactory.instantiate(
            classLoader,
            SearchablePersonListFragment::class.java.name
        ) as SearchablePersonListFragment
        // The params are stored under the key that the fragment class itself defines, so writer
        // and reader share one key.
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
        FragmentNavigator.add(fragmentHost, fragment, true)
    }
}
