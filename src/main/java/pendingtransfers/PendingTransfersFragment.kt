package pendingtransfers

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider

/**
 * Placeholder for a person's pending transfers, which no file holds, in the shape that the person detail's navigator
 * (`app.people.nav.PendingTransfersAction`) opens it: the person's id under [BUNDLE_KEY]. It shows nothing.
 */
class PendingTransfersFragment : Fragment(), BundleKeyProvider<Long> {
    override val BUNDLE_KEY: BundleKey<Long> = BundleKey(PendingTransfersFragment::class.java.name)
}
