/*
 * Opens the place list for a person in audit selection mode. invoke builds PersonPlaceParams with
 * AuditPlaceIdResult and stores the whole object under the fragment's single key. It then adds
 * ValleViaListFragment to the host with true. It differs from ValleViaListAction only in the
 * result value and the fourth argument.
 */
package app.people.nav

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.nav.core.fragmentManager
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailNavigation
import onekey.people.places.list.PersonPlaceParams
import onekey.people.places.list.ValleViaListFragment

class SeldeRaPlaceSelectionAction(
    private val personId: Long,
    private val personName: String,
    private val selectionOnly: Boolean
) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        // Reuses ValleViaListFragment; AuditPlaceIdResult with true sets up audit selection,
        // while ValleViaListAction passes PlaceIdResult and false.
        val params = PersonPlaceParams(
            PeopleDetailNavigation.PeopleDetailResults.AuditPlaceIdResult,
            personId,
            personName,
            true,
            selectionOnly
        )
        val fragmentFactory = host.fragmentManager.fragmentFactory
        val classLoader = ValleViaListFragment::class.java.classLoader
        val fragment = fragmentFactory.instantiate(
            classLoader!!,
            ValleViaListFragment::class.java.name
        ) as ValleViaListFragment
        // For SeldeRaPlaceSelectionAction(1, "X", false), the stored object is
        // PersonPlaceParams(AuditPlaceIdResult, 1, "X", true, false). selectionOnly passes through
        // from the caller, while the fourth argument is fixed.
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
        host.addFragment(fragment, true)
    }
}
