package kititems

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.TwoKeyBundle
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.kits.transfer.kit.items.list.TransferKitItemsListParams

/**
 * Placeholder: a kit's items in the transfer, which the transfer list's navigator opens
 * (`TransferKitItemsListAction`: its params under the first key, the result key under the second). The screen
 * itself, `pending/app/transfer/kit/TransferKitItemsFragment.kt`, waits: until it comes in, the
 * kit sheet's View Kit shows this blank screen, which answers no selection.
 */
class TransferKitItemsListFragment : Fragment(), TwoKeyBundle<TransferKitItemsListParams, ResultKeyGroup<Set<Long>>> {
    override val BUNDLE_KEY_1: BundleKey<TransferKitItemsListParams> get() = TwoKeyBundle.BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<ResultKeyGroup<Set<Long>>> get() = TwoKeyBundle.BundleKeyFactory.createKey2(this)
}
