package inviteconfig

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util.convert.ValueHelpers

/**
 * The invitation's set-up screen for a team without members or inventory, opened with the
 * company's name. No file holds its view, so it shows nothing.
 */
class ConfigFragment : Fragment(), BundleKeyProvider<String> {
    override val BUNDLE_KEY: BundleKey<String>
        get() = ValueHelpers.bundleKeyOf(this::class)
}
