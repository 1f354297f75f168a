/*
 * Navigation effect that adds the orphan tool reassignment fragment for a given pair of ids. The
 * fragment is tagged with the OrphanToolReassignmentResult key from the remove-person confirmation
 * flow.
 */
package braviLix

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.fragmentManager
import nav.FragmentNavigator
import onekey.places.orphantool.OrphanToolReassignmentFragment
import onekey.places.orphantool.OrphanToolReassignmentParams
import onekey.places.removeperson.RemovePersonConfirmationNavigation

class OrphanToolReassignmentDestination(
    private val fromId: Long,
    private val toId: Long
) : FragmentEffect {

    override fun invoke(fragmentHost: FragmentHost) {
        val result = RemovePersonConfirmationNavigation.RemovePersonConfirmationResults.OrphanToolReassignmentResult
        // fromId and toId pass through unchanged, with no check that they differ, so the caller
        // must supply the intended pair.
        val params = OrphanToolReassignmentParams(fromId, toId, result)
        // The fragment is created through the host's FragmentFactory rather than its constructor.
        // The FragmentManager uses that same factory to recreate fragments from their class name,
        // so a custom factory stays in effect.
        val fragmentFactory = fragmentHost.fragmentManager.fragmentFactory
        val classLoader = OrphanToolReassignmentFragment::class.java.classLoader
        val fragment = fragmentFactory.instantiate(
            classLoader,
            OrphanToolReassignmentFragment::class.java.name
        ) as OrphanToolReassignmentFragment
        // Arguments go into the fragment's Bundle rather than fields, so the ids and result key
        // survive when the system recreates the fragment.
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
        FragmentNavigator.add(fragmentHost, fragment, true)
    }

}
