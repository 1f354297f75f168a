package transfersignoff

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider

/**
 * Placeholder for the transfer sign-off's education, which no file holds, in the shape that the person detail's
 * navigator (`app.people.nav.TransferSignOffEducationAction`) opens it: the person's id under [BUNDLE_KEY]. It shows
 * nothing.
 */
class TransferSignOffEducationFragment : Fragment(), BundleKeyProvider<Long> {
    override val BUNDLE_KEY: BundleKey<Long> = BundleKey(TransferSignOffEducationFragment::class.java.name)
}
