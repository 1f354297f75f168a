package onekey.people.audit.education

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.TwoKeyBundle

/**
 * Placeholder for the personal audit's education, which no file holds, in the shape that the person detail's
 * navigator (`app.people.nav.SeldeRaEducationAction`) opens it: the person's id and name under its two keys. It shows
 * nothing.
 */
class PersonalAuditEducationFragment : Fragment(), TwoKeyBundle<Long, String> {
    override val BUNDLE_KEY_1: BundleKey<Long> = TwoKeyBundle.BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<String> = TwoKeyBundle.BundleKeyFactory.createKey2(this)
}
