package modeconfirm

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import mode.ModeAddress

/**
 * Placeholder: the confirmation of one mode of the local tool (the mode is in its arguments, under its [BUNDLE_KEY]).
 * No file holds the screen: it opens empty.
 */
class ConfirmFragment : Fragment(), BundleKeyProvider<ModeAddress> {
    override val BUNDLE_KEY: BundleKey<ModeAddress> = BundleKey(ConfirmFragment::class.java.name)
}
