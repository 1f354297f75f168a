package dismissable

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.BundleKey
import app.nav.core.DialogHost
import app.nav.core.TwoKeyBundle

/**
 * The dialog that the inventory list's navigator shows for a record in a slot (ParamFragmentAction): only
 * what its action needs, the dialog and the keys that it takes the record id and slot under.
 */
class DismissableFragment : DialogFragment(), DialogHost, TwoKeyBundle<Long, Int> {
    override val BUNDLE_KEY_1: BundleKey<Long> get() = TwoKeyBundle.BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<Int> get() = TwoKeyBundle.BundleKeyFactory.createKey2(this)

    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}
