package inventory.item.info

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util.convert.ValueHelpers

/**
 * Stands in for the first commit's pending/inventory/item/info/ItemInfoFragment.kt (its view model,
 * state and layout are held by no file): the item's information that the item detail's navigator opens
 * (createItemRoute, NoteListAction), with the item's id; it shows nothing.
 */
class ItemInfoFragment : Fragment(), BundleKeyProvider<Int> {
    override val BUNDLE_KEY: BundleKey<Int> get() = ValueHelpers.bundleKeyOf(this::class)
}
