package audit

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import onekey.people.audit.SummaryParams

/**
 * Placeholder for the personal audit's summary, which no file holds, in the shape that seldera.di.SeldeRaSummaryAction
 * opens it: its params under [BUNDLE_KEY]. It shows nothing.
 */
class PersonalAuditSummaryFragment : Fragment(), BundleKeyProvider<SummaryParams> {
    override val BUNDLE_KEY: BundleKey<SummaryParams> = BundleKey(PersonalAuditSummaryFragment::class.java.name)
}
