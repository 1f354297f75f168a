package itementry

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import onekey.addflow.tick.SuccessAction

/**
 * Placeholder: the item type screen that the claim flow's navigator opens (ShowItemTypeAction) with its
 * SuccessAction under BUNDLE_KEY. No file holds the screen: it opens empty.
 */
class ItemEntryFragment : Fragment(), BundleKeyProvider<SuccessAction> {
    override val BUNDLE_KEY: BundleKey<SuccessAction> = BundleKey(ItemEntryFragment::class.java.name)
}
