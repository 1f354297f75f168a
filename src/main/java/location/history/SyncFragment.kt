package location.history

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util.convert.ValueHelpers
import onekey.location.history.ItemLocationHistoryParams

/**
 * The item's location history that the item detail's navigator opens (ItemLocationHistoryAction), with
 * its params; no file holds its content, so it shows nothing.
 */
class SyncFragment : Fragment(), BundleKeyProvider<ItemLocationHistoryParams> {
    override val BUNDLE_KEY: BundleKey<ItemLocationHistoryParams> get() = ValueHelpers.bundleKeyOf(this::class)
}
