package onekey.places.orphantool

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util.convert.ValueHelpers

/**
 * Placeholder: the reassignment of a removed person's tools, which the removal's confirmation opens
 * (openOrphanToolReassignment) and no file holds, nor its view model; it only takes its [OrphanToolReassignmentParams]
 * under its class's bundle key, shows nothing and answers no result.
 */
class OrphanToolReassignmentFragment : Fragment(), BundleKeyProvider<OrphanToolReassignmentParams> {
    override val BUNDLE_KEY: BundleKey<OrphanToolReassignmentParams> get() = ValueHelpers.bundleKeyOf(this::class)
}
