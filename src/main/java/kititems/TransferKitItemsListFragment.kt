package kititems

import android.os.Bundle
import androidx.core.os.bundleOf
import app.nav.core.BundleKey
import app.nav.core.TwoKeyBundle
import app.results.Results
import app.transfer.kit.TransferKitItemsFragment
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.kits.transfer.kit.items.list.TransferKitItemsListParams
import onekey.places.transfer.transferkititems.TransferKitItemsParams

/**
 * A kit's items in the transfer list: [TransferKitItemsFragment] as the list's View Kit opens it
 * (`TransferKitItemsListAction`: its params under the first key, the result key under the second), with its kit.
 */
class TransferKitItemsListFragment(results: Results) : TransferKitItemsFragment(results),
    TwoKeyBundle<TransferKitItemsListParams, ResultKeyGroup<Set<Long>>> {
    override val BUNDLE_KEY_1: BundleKey<TransferKitItemsListParams> get() = TwoKeyBundle.BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<ResultKeyGroup<Set<Long>>> get() = TwoKeyBundle.BundleKeyFactory.createKey2(this)

    /** The kit's items screen reads its kit and result key under its own names. */
    override fun onCreate(savedInstanceState: Bundle?) {
        val arguments = requireArguments()
        @Suppress("DEPRECATION")
        val params = arguments.getParcelable<TransferKitItemsListParams>(BUNDLE_KEY_1.name)
        if (params != null && !arguments.containsKey("transferKitItemsParams")) {
            @Suppress("DEPRECATION")
            arguments.putAll(bundleOf("transferKitItemsParams" to TransferKitItemsParams(params.kitId), "result_key" to arguments.get(BUNDLE_KEY_2.name)))
        }
        super.onCreate(savedInstanceState)
    }
}
