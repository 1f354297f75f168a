package app.signin.ui

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.TwoKeyBundle

/**
 * The sign-in of an invited person, opened with their name (may be null) and e-mail. No file
 * holds its view, so it shows nothing.
 */
class SignInFragment : Fragment(), TwoKeyBundle<String?, String> {
    override val BUNDLE_KEY_1: BundleKey<String?> = TwoKeyBundle.BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<String> = TwoKeyBundle.BundleKeyFactory.createKey2(this)
}
