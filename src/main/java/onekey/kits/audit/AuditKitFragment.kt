package onekey.kits.audit

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util.convert.ValueHelpers

/**
 * The kit's audit (app.navigation.kits.AuditKitAction), opened with the kit's id. No file holds the
 * audit screen's content, so it shows nothing.
 */
class AuditKitFragment : Fragment(), BundleKeyProvider<Long> {
    override val BUNDLE_KEY: BundleKey<Long> get() = ValueHelpers.bundleKeyOf(this::class)

    val viewModel: KitAuditViewModel by viewModels()
}
