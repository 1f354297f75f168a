package app.about

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.DialogHost

/**
 * The item's about dialog that the item detail's navigator shows (aboutAction): only the dialog that
 * its action needs; no file holds its content, so it shows nothing.
 */
class AboutFragment : DialogFragment(), DialogHost {
    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}
