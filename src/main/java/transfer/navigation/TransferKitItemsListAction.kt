/*
 * Opens one kit's item list on the back stack for the transfer inventory list screen. It follows
 * the same steps as TransferInventoryKitItemsListAction: build params from the kit id and the
 * selection set, create the fragment through the host's FragmentFactory, attach the arguments and
 * add the fragment.
 */
package transfer.navigation

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.nav.core.fragmentManager
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListNavigation.TransferInventoryItemsListResults
import kititems.TransferKitItemsListFragment
import onekey.kits.transfer.kit.items.list.TransferKitItemsListParams

class TransferKitItemsListAction(
    private val kitId: Long,
    private val allSelectedItems: Set<Long>
) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        val params = TransferKitItemsListParams(kitId, allSelectedItems)
        val fragmentFactory = host.fragmentManager.fragmentFactory
        val classLoader = TransferKitItemsListFragment::class.java.classLoader
        val fragment = fragmentFactory.instantiate(
            classLoader,
            TransferKitItemsListFragment::class.java.name
        ) as TransferKitItemsListFragment
        // The only difference from the other kit action is the result value: here it is
        // TransferKitItemsListSelectedIds from TransferInventoryItemsListResults. The pairs are
        // attached before addFragment.
        fragment.withArguments(
            BundlePair(fragment.BUNDLE_KEY_1, params),
            BundlePair(
                fragment.BUNDLE_KEY_2,
                TransferInventoryItemsListResults.TransferKitItemsListSelectedIds
            )
        )
        host.addFragment(fragment, addToBackstack = true)

    }

}
