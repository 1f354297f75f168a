package onekey.people.audit

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider

/**
 * Placeholder for the personal audit's scan, which no file holds, in the shape that the person detail's navigator
 * (`app.people.nav.LaunchAuditAction`) opens it: its params under [BUNDLE_KEY]. It shows nothing.
 */
class PersonalAuditScanFragment : Fragment(), BundleKeyProvider<PersonalAuditScanParams> {
    override val BUNDLE_KEY: BundleKey<PersonalAuditScanParams> = BundleKey(PersonalAuditScanFragment::class.java.name)

    /** The items picked ([selection], by id), which an item's tap changes (ListClickListener, kind 3). */
    class ViewModel {
        val selection = mutableSetOf<Long>()

        /** The placeholder shows no state and no actions: there is nothing to follow the selection. */
        fun updateState() = Unit

        fun updateActions() = Unit
    }

    val viewModel = ViewModel()
}
