package kit.filter

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.DialogHost

/** The kits' filter, which the inventory list's navigator shows (FragmentOpenAction): only the dialog that its action needs. */
class KitFilterFragment : DialogFragment(), DialogHost {
    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}
