package content

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.DialogHost

/**
 * Placeholder for the settings screen's disclaimer dialog, which no file holds, in the shape that SettingsNavigator's
 * FragmentAction shows it (a dialog over the content, without arguments). It shows nothing.
 */
class ContentFragment : DialogFragment(), DialogHost {
    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}
