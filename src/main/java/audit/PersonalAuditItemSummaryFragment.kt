package audit

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import onekey.people.audit.PersonalAuditItemSummaryParams

/**
 * Placeholder for the personal audit's item summary, which no file holds, in the shape that
 * seldera.di.SeldeRaItemSummaryAction opens it: its params under [BUNDLE_KEY]. It shows nothing.
 */
class PersonalAuditItemSummaryFragment : Fragment(), BundleKeyProvider<PersonalAuditItemSummaryParams> {
    override val BUNDLE_KEY: BundleKey<PersonalAuditItemSummaryParams> = BundleKey(PersonalAuditItemSummaryFragment::class.java.name)
}
