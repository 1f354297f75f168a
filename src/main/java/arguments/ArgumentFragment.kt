package arguments

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider

/** A screen that is opened with one number in its arguments, under its [BUNDLE_KEY]. */
class ArgumentFragment : Fragment(), BundleKeyProvider<Int> {
    override val BUNDLE_KEY: BundleKey<Int> = BundleKey(ArgumentFragment::class.java.name)
}
