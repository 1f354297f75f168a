package profileedit

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import modeaddress.ModeAddress2

/**
 * Placeholder: the edit of a mode's profile, opened for one mode of the connected tool (the mode is in its arguments, under its
 * [BUNDLE_KEY]). No file holds the screen: it opens empty.
 */
class ProfileEditFragment : Fragment(), BundleKeyProvider<ModeAddress2> {
    override val BUNDLE_KEY: BundleKey<ModeAddress2> = BundleKey(ProfileEditFragment::class.java.name)
}
