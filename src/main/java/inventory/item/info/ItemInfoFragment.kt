package inventory.item.info

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util.convert.ValueHelpers

/**
 * Stands in for the first commit's pending/inventory/item/info/ItemInfoFragment.kt (the item id under its class's
 * bundle key, the companion) until that file comes in: its constructor's `ItemInfoViewModel.ItemItemViewModelFactory`
 * waits in pending/inventory/item/info/ItemInfoViewModel.kt, and its binding, `BindingArgsFragment`'s form and
 * `CyclesScreenState` are held by no file, so this one takes no argument (the host's fragment factory makes it; no
 * caller passes one). The item's information that the item detail's navigator opens (createItemRoute,
 * NoteListAction); it shows nothing.
 */
class ItemInfoFragment : Fragment(), BundleKeyProvider<Int> {
    override val BUNDLE_KEY: BundleKey<Int> get() = ValueHelpers.bundleKeyOf(this::class)

    companion object {
        const val DEFAULT_ITEM_ID_INDEX = 0
    }
}
