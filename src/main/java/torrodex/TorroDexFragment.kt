package torrodex

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util.convert.ValueHelpers

/**
 * Placeholder: the place's kit list, which the place detail's navigator opens (torroDex) and no file
 * holds; it only takes the place id that the action passes.
 */
class TorroDexFragment : Fragment(), BundleKeyProvider<Int> {
    override val BUNDLE_KEY: BundleKey<Int> get() = ValueHelpers.bundleKeyOf(this::class)
}
